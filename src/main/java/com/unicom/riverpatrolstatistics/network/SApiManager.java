/*
 * Wraps each statistics endpoint in a static method that builds a fresh HashMap of string query
 * parameters. It then hands that map, the caller's GWResponseListener, a response model class and
 * an SApiPath constant to the API service from NetworkServiceUtil. Each method picks either
 * commonGet or commonListGet. The methods return nothing, so the listener is the caller's only way
 * to receive the reply. No state is kept between calls: each map is local, and the only outside
 * value read is the admin region code in getUnhandledProblemList.
 */
package com.unicom.riverpatrolstatistics.network;

import android.content.Context;
import android.text.TextUtils;

import com.unicom.baseui.BaseTopTopActivity;
import com.unicom.commonui.util.NetworkServiceUtil;
import com.unicom.network.open.listener.GWResponseListener;
import com.unicom.region.RegionGlobal;
import com.unicom.riverpatrolstatistics.model.ChiefScoreDetailItemResp;
import com.unicom.riverpatrolstatistics.model.ChiefScoreDetailListResp;
import com.unicom.riverpatrolstatistics.model.DistributionResp;
import com.unicom.riverpatrolstatistics.model.MonthlyAverageScoreRank;
import com.unicom.riverpatrolstatistics.model.MonthlyRiverHealthPercentageResp;
import com.unicom.riverpatrolstatistics.model.MonthlyScorePercentage;
import com.unicom.riverpatrolstatistics.model.NumOfChiefAndReach;
import com.unicom.riverpatrolstatistics.model.PatrolProgress;
import com.unicom.riverpatrolstatistics.model.RiverHealthStatisticResp;
import com.unicom.riverpatrolstatistics.model.TaskRegionCountStatisticsResp;
import com.unicom.riverpatrolstatistics.model.TaskRegionStatisticsDetailResp;
import com.unicom.riverpatrolstatistics.model.TaskUnCompletedListResp;
import com.unicom.riverpatrolstatistics.model.UncheckedPatrolItemResp;
import com.unicom.riverpatrolstatistics.model.UncheckedPatrolNumStatictics;
import com.unicom.riverpatrolstatistics.model.UnhandledProblem;
import com.unicom.riverpatrolstatistics.model.WaterQualityChangePieResp;
import com.unicom.riverpatrolstatistics.model.WaterQualityScoreListResp;
import com.unicom.riverpatrolstatistics.model.YearlyTrendResp;
import com.unicom.riverpatrolstatistics.model.apparisal.RiverAppraisalsResp;

import java.util.HashMap;

/**
 * 获取统计模块相关的数据
 */
public class SApiManager {

  /**
   * 月聚合相关
   */
  /**
   * 月聚合考评得分详情饼图数据
   * @param gwResponseListener
   */
  public static void getMonthlyScorePercentage(
          GWResponseListener gwResponseListener, String regionCode) {
    // regionCode is sent exactly as given; a null regionCode goes into the HashMap as a null value
    // rather than being left out.
    HashMap<String, String> map = new HashMap<>();
    map.put("regionCode", regionCode);
    NetworkServiceUtil.getInstance().getApiService()
            .commonGet(gwResponseListener, map, MonthlyScorePercentage.class , SApiPath.GET_MONTHLY_SCORE_PERCENTAGE_PATH);
  }
  /**
   * 获取月聚合河流健康等级百分比
   * @param gwResponseListener
   */
  public static void getMonthlyRiverHealthPercentage(
          GWResponseListener gwResponseListener) {
    // Sends no query parameters, but an empty map is still passed because the service call takes
    // one.
    HashMap<String, String> map = new HashMap<>();
    NetworkServiceUtil.getInstance().getApiService()
            .commonListGet(gwResponseListener, map, MonthlyRiverHealthPercentageResp.class , SApiPath.GET_MONTHLY_RIVER_HEALTH_PERCENTAGE);
  }

  /**
   * 月聚合考评得分排名
   * @param gwResponseListener
   * @param indicator
   * @param limit
   * @param pageIndex
   * @param pageSize
   * @param regionCode
   */
  public static void getMonthlyScoreRankList(
          GWResponseListener gwResponseListener, int indicator, int limit, int pageIndex, int pageSize, String regionCode) {
    // limit is optional: a zero or negative value leaves the key out entirely.
    HashMap<String, String> map = new HashMap<>();
    map.put("regionCode", regionCode);
    map.put("indicator", ""+indicator);
    if(limit > 0){
      map.put("limit", ""+limit);
    }
    // A positive pageSize sends both paging values as given. Otherwise pageIndex is ignored and
    // page 1 of size 10 is requested, so pageIndex 3 with pageSize 0 sends pageIndex=1 and
    // pageSize=10. pageIndex is never range-checked, so 0 or a negative value goes out unchanged
    // when pageSize is positive.
    if(pageSize > 0){
      map.put("pageIndex", ""+pageIndex);
      map.put("pageSize", ""+pageSize);
    }else{
      map.put("pageIndex", "1");
      map.put("pageSize", "10");
    }

    NetworkServiceUtil.getInstance().getApiService()
            .commonListGet(gwResponseListener, map, MonthlyAverageScoreRank.class, SApiPath.GET_MONTHLY_SCORE_RANK_LIST_PATH);
  }

  /**
   * Reuses the endpoint and response class of getMonthlyScoreRankList, but fixes regionCode and
   * indicator to "0", adds type=RIVER and riverId, and never sends limit.
   */
  public static void getMonthlyBasinScoreRankList(
          GWResponseListener gwResponseListener, int pageIndex, int pageSize, String riverId) {
    HashMap<String, String> map = new HashMap<>();
    map.put("regionCode", "0");
    map.put("indicator", "0");
    map.put("type", "RIVER");
    map.put("riverId",riverId);
    // Same paging rule as getMonthlyScoreRankList: a non-positive pageSize falls back to page 1 of
    // size 10.
    if(pageSize > 0){
      map.put("pageIndex", ""+pageIndex);
      map.put("pageSize", ""+pageSize);
    }else{
      map.put("pageIndex", "1");
      map.put("pageSize", "10");
    }

    NetworkServiceUtil.getInstance().getApiService()
            .commonListGet(gwResponseListener, map, MonthlyAverageScoreRank.class, SApiPath.GET_MONTHLY_SCORE_RANK_LIST_PATH);
  }

  /**
   * 年度趋势折线图数据
   * @param gwResponseListener
   */
  public static void getYearlyTrendList(
          GWResponseListener gwResponseListener, String regionCode) {
    // As in getMonthlyScorePercentage, regionCode is the only parameter and is passed through
    // unchanged.
    HashMap<String, String> map = new HashMap<>();
    map.put("regionCode", regionCode);
    NetworkServiceUtil.getInstance().getApiService()
            .commonGet(gwResponseListener, map, YearlyTrendResp.class , SApiPath.GET_YEARLY_TREND_LIST_PATH);
  }

  /**
   *  首页相关
   * @param gwResponseListener
   */
  public static void getPatrolProgress(
            GWResponseListener gwResponseListener) {
    HashMap<String, String> map = new HashMap<>();
    NetworkServiceUtil.getInstance().getApiService()
            .commonGet(gwResponseListener, map, PatrolProgress.class , SApiPath.GET_PATROL_PROGRESS_PATH);

    }

  /**
   *  获取已完成，总数，待完成的任务数量
   * @param gwResponseListener
   */
  public static void getTaskRegionCount(
            GWResponseListener gwResponseListener) {
    // Takes no region argument, so the request carries an empty map.
    HashMap<String, String> map = new HashMap<>();
    NetworkServiceUtil.getInstance().getApiService()
            .commonGet(gwResponseListener, map, TaskRegionCountStatisticsResp.class , SApiPath.GET_TASK_TRGION_COUNT_PATH);
  }

  /**
   * 获取所有下级名字、已完成及待完成任务个数详情如果是第一级则返回行政区划，如果是某一级则返回下一级行政区划；
   * @param gwResponseListener
   */
  public static void getTaskRegionStatisticsDetail(
            GWResponseListener gwResponseListener) {
    // The map stays empty, so no parameter of this method chooses which administrative level the
    // reply describes.
    HashMap<String, String> map = new HashMap<>();
    NetworkServiceUtil.getInstance().getApiService()
            .commonGet(gwResponseListener, map, TaskRegionStatisticsDetailResp.class , SApiPath.GET_TASK_REGION_STATISTICS_DETAIL_PATH);
  }

  /**
   * 任务未完成列表
   * @param gwResponseListener
   */
  public static void getTaskUnCompleteList(
          GWResponseListener gwResponseListener, int page, int pageSize, int taskType) {
      // Uses the key page rather than pageIndex. page, pageSize and taskType are sent unchecked,
      // with no default when pageSize is zero, unlike the monthly rank methods.
      HashMap<String, String> map = new HashMap<>();
      map.put("page", String.valueOf(page));
      map.put("pageSize", String.valueOf(pageSize));
      map.put("taskType", String.valueOf(taskType));
      NetworkServiceUtil.getInstance().getApiService()
              .commonGet(gwResponseListener, map, TaskUnCompletedListResp.class , SApiPath.GET_TASK_UNCOMPLETE_LIST_PATH);
  }


  /**
   * Queries GET_NUM_OF_CHIEF_AND_REACH_PATH with an empty map and reads the reply through
   * commonGet as a single NumOfChiefAndReach.
   */
  public static void getNumOfChiefAndReach(
          GWResponseListener gwResponseListener) {
      HashMap<String, String> map = new HashMap<>();

      NetworkServiceUtil.getInstance().getApiService()
              .commonGet(gwResponseListener, map, NumOfChiefAndReach.class , SApiPath.GET_NUM_OF_CHIEF_AND_REACH_PATH);
  }

  /**
   *  未处理问题列表（事件上报）
   * @param gwResponseListener
   * @param page
   * @param pageSize
   */
  public static void getUnhandledProblemList(
      GWResponseListener gwResponseListener, int page, int pageSize) {
    HashMap<String, String> map = new HashMap<>();
    // Unlike the other region-filtered methods, the region comes from RegionGlobal's admin region
    // code, found through the top activity's application context, rather than from an argument. If
    // getTopActivity() returns null, getApplicationContext() throws NullPointerException, and a
    // null admin code fails at split.
    Context appContext = BaseTopTopActivity.getTopActivity().getApplicationContext();
    String regionCode = RegionGlobal.getInstance(appContext).getAdminRegionCode();
    // The code is split on commas, and each part fills the next level key in the order province,
    // city, country, town, village; parts past the fifth are dropped. For "A,B,C" the map gets
    // region_province=A, region_city=B and region_country=C. split discards trailing empty parts,
    // so "A,B," sets only two keys. An empty code still yields one empty part and sends
    // region_province as an empty string.
    String[] arr = regionCode.split(",");
    if (arr.length > 0) {
      map.put("region_province", arr[0]);
    }
    if (arr.length > 1) {
      map.put("region_city", arr[1]);
    }
    if (arr.length > 2) {
      map.put("region_country", arr[2]);
    }
    if (arr.length > 3) {
      map.put("region_town", arr[3]);
    }
    if (arr.length > 4) {
      map.put("region_village", arr[4]);
    }
    // Paging values go out as given, with no defaults.
    map.put("page", "" + page);
    map.put("pageSize", "" + pageSize);
    NetworkServiceUtil.getInstance().getApiService()
            .commonListGet(gwResponseListener, map, UnhandledProblem.class , SApiPath.GET_UNHANDLED_PROBLEM_LIST_PATH);

  }

  /**
   *  事件状态分布
   * @param gwResponseListener
   * @param regionCode
   */
  public static void getStatusDistributionList(
          GWResponseListener gwResponseListener, String regionCode) {
    HashMap<String, String> map = new HashMap<>();
    // Same comma split and level keys as getUnhandledProblemList, but the code comes from the
    // caller, and a null regionCode throws NullPointerException at split. An interior empty part,
    // as in "A,,C", sends region_city as an empty string.
    String[] arr = regionCode.split(",");
    if (arr.length > 0) {
      map.put("region_province", arr[0]);
    }
    if (arr.length > 1) {
      map.put("region_city", arr[1]);
    }
    if (arr.length > 2) {
      map.put("region_country", arr[2]);
    }
    if (arr.length > 3) {
      map.put("region_town", arr[3]);
    }
    if (arr.length > 4) {
      map.put("region_village", arr[4]);
    }

    NetworkServiceUtil.getInstance().getApiService()
            .commonListGet(gwResponseListener, map, DistributionResp.class , SApiPath.GET_STATUS_DISTRIBUTION_PATH);

  }


  /**
   *  事件一级分布
   * @param gwResponseListener
   * @param regionCode
   */
  public static void getTypeDistributionList(
          GWResponseListener gwResponseListener, String regionCode) {
    HashMap<String, String> map = new HashMap<>();
    // Parameters are identical to getStatusDistributionList; only the path differs, and both
    // replies use DistributionResp.
    String[] arr = regionCode.split(",");
    if (arr.length > 0) {
      map.put("region_province", arr[0]);
    }
    if (arr.length > 1) {
      map.put("region_city", arr[1]);
    }
    if (arr.length > 2) {
      map.put("region_country", arr[2]);
    }
    if (arr.length > 3) {
      map.put("region_town", arr[3]);
    }
    if (arr.length > 4) {
      map.put("region_village", arr[4]);
    }
    NetworkServiceUtil.getInstance().getApiService()
            .commonListGet(gwResponseListener, map, DistributionResp.class , SApiPath.GET_TYPE_DISTRIBUTION_PATH);

  }




  /**
   * 事件二级分布
   * @param gwResponseListener
   * @param regionCode
   */
  public static void getTypeTwoDistributionList(
          GWResponseListener gwResponseListener, String regionCode) {
    HashMap<String, String> map = new HashMap<>();

    // The region split is repeated in each of the four event methods rather than shared, so a
    // change to the level keys has to be made in every copy.
    String[] arr = regionCode.split(",");
    if (arr.length > 0) {
      map.put("region_province", arr[0]);
    }
    if (arr.length > 1) {
      map.put("region_city", arr[1]);
    }
    if (arr.length > 2) {
      map.put("region_country", arr[2]);
    }
    if (arr.length > 3) {
      map.put("region_town", arr[3]);
    }
    if (arr.length > 4) {
      map.put("region_village", arr[4]);
    }
    NetworkServiceUtil.getInstance().getApiService()
            .commonListGet(gwResponseListener, map, DistributionResp.class , SApiPath.GET_TYPE_TWO_DISTRIBUTION_PATH);

  }


  /**
   *  获取某个行政区域下面的未处理的巡河异常的条数（只要有一级不处理，就叫未处理）
   * @param gwResponseListener
   */
  public static void getUncheckedPatrolNumStaticticsdNum(
          GWResponseListener gwResponseListener) {
    // Takes no region argument and sends an empty map.
    HashMap<String, String> map = new HashMap<>();
    NetworkServiceUtil.getInstance().getApiService()
            .commonGet(gwResponseListener, map, UncheckedPatrolNumStatictics.class , SApiPath.GET_UNCHECKED_PATROL_NUM_STATICTICS_PATH);

  }



  /**
   *  未处理巡河异常列表（巡河异常）
   * @param gwResponseListener
   * @param page
   * @param pagesize
   * @param regionCode
   */
  public static void getUncheckedPatrolList(
          GWResponseListener gwResponseListener,  int page, int pagesize, String regionCode) {
    // The size key here is lower-case pagesize, not pageSize as in the other methods.
    HashMap<String, String> map = new HashMap<>();
    map.put("page", String.valueOf(page));
    map.put("pagesize", String.valueOf(pagesize));
    // Splits regionCode into up to five parts like the event methods, but names them provinceCode,
    // cityCode, countyCode, townCode and villageCode. For "A,B" only provinceCode=A and cityCode=B
    // are sent.
    String[] arr = regionCode.split(",");
    if (arr.length > 0) {
      map.put("provinceCode", arr[0]);
    }
    if (arr.length > 1) {
      map.put("cityCode", arr[1]);
    }
    if (arr.length > 2) {
      map.put("countyCode", arr[2]);
    }
    if (arr.length > 3) {
      map.put("townCode", arr[3]);
    }
    if (arr.length > 4) {
      map.put("villageCode", arr[4]);
    }
    NetworkServiceUtil.getInstance().getApiService()
            .commonListGet(gwResponseListener, map, UncheckedPatrolItemResp.class , SApiPath.GET_UNCHECKED_PATROL_LIST_PATH);

  }




  /***************************
   * 个人定级数据
   */

  /**
   * 个人定级计算得分统计
   *
   * @param gwResponseListener
   */
  public static void getChiefScoreDetailList(
            GWResponseListener gwResponseListener
          , String month) {
    HashMap<String, String> map = new HashMap<>();
    // month is sent under the key month unchanged; its format is not checked here.
    map.put("month",month);
    NetworkServiceUtil.getInstance().getApiService()
            .commonGet(gwResponseListener, map, ChiefScoreDetailListResp.class , SApiPath.GET_CHIEF_SCORE_DETAIL_LIST_PATH);

  }
  /**
   * 个人定级年度详情
   *
   * @param gwResponseListener
   */
  public static void getChiefScoreDetailYearlyList(
          GWResponseListener gwResponseListener
          , String whichMonth) {
    HashMap<String, String> map = new HashMap<>();
    // The key here is whichMonth, not month as in getChiefScoreDetailList.
    map.put("whichMonth",whichMonth);
    NetworkServiceUtil.getInstance().getApiService()
            .commonListGet(gwResponseListener, map, ChiefScoreDetailItemResp.class , SApiPath.GET_CHIEF_SCORE_DETAIL_YEARLY_LIST_PATH);

  }

  /**
   * 个人年度河长定级详情柱形图
   *
   * @param gwResponseListener
   */
  public static void getChiefScoreDetailYearlyBarchartList(
          GWResponseListener gwResponseListener) {
    // Sends an empty map and shares ChiefScoreDetailItemResp with getChiefScoreDetailYearlyList,
    // so both lists use the same item model.
    HashMap<String, String> map = new HashMap<>();
    NetworkServiceUtil.getInstance().getApiService()
            .commonListGet(gwResponseListener, map, ChiefScoreDetailItemResp.class , SApiPath.GET_CHIEF_SCORE_DETAIL_YEARLY_BARCHART_PATH);

  }


  /**********************************
   * 水质变化情况
   **/

  /**
   * 获取变化情况饼图
   * @param gwResponseListener
   * @param month
   * @param region
   */
  public static void getWaterQualityChangePie(
          GWResponseListener gwResponseListener
          , String month, String region) {
    HashMap<String, String> map = new HashMap<>();
    // The month argument is sent under the key cycle, and region under region, rather than
    // regionCode or the split level keys.
    map.put("cycle", month);
    map.put("region", region);
    NetworkServiceUtil.getInstance().getApiService()
            .commonGet(gwResponseListener, map,
                    WaterQualityChangePieResp.class,
                    SApiPath.GET_WATER_QUALITY_CHANGE_PIE_PATH);
  }

  /**
   * 获取得分情况列表
   * @param gwResponseListener
   * @param month
   * @param region
   * @param page
   * @param pageSize
   */
  public static void getWaterQualityScoreList(
          GWResponseListener gwResponseListener
          , String month, String region, int page, int pageSize) {
    HashMap<String, String> map = new HashMap<>();
    // Uses the same cycle and region keys as getWaterQualityChangePie, plus page and pageSize
    // passed as given. The reply is read through commonGet as one WaterQualityScoreListResp.
    map.put("cycle", month);
    map.put("region", region);
    map.put("page", String.valueOf(page));
    map.put("pageSize", String.valueOf(pageSize));

    NetworkServiceUtil.getInstance().getApiService()
            .commonGet(gwResponseListener, map,
                    WaterQualityScoreListResp.class,
                    SApiPath.GET_WATER_QUALITY_SCORE_LIST_PATH);
  }

  /*****
   * 获取评价等级对应的河流列表
   * @param gwResponseListener
   * @param date
   * @param healthLevel
   * @param page
   * @param pageSize
   */
  public static void getRiverHealthStatisticsRankList(
          GWResponseListener gwResponseListener, String date, int healthLevel, int page, int pageSize) {
    HashMap<String, String> map = new HashMap<>();
    map.put("date",date);
    // healthLevel is an int turned into its decimal text, so 2 becomes "2"; date goes out
    // unchanged.
    map.put("healthLevel",healthLevel+"");
    map.put("page",String.valueOf(page));
    map.put("pageSize",String.valueOf(pageSize));
    NetworkServiceUtil.getInstance().getApiService()
            .commonGet(gwResponseListener, map,
                    RiverHealthStatisticResp.class,
                    SApiPath.GET_RIVER_HEALTH_RANK_LIST);
  }

  /**
   * 获取评价数据
   * @param gwResponseListener
   * @param cycleTime
   */
  public static void getRiverAppraisalsData(
          GWResponseListener gwResponseListener, String cycleTime) {
    HashMap<String, String> map = new HashMap<>();
    // TextUtils.isEmpty is true for null or a zero-length string, so in either case cycleTime is
    // left out and the request carries no parameters. Whitespace-only text is still sent.
    if (!TextUtils.isEmpty(cycleTime))
      map.put("cycleTime", cycleTime);

    NetworkServiceUtil.getInstance().getApiService()
            .commonListGet(gwResponseListener, map, RiverAppraisalsResp.class, SApiPath.GET_USER_RIVER_HEALTH);
  }
}
