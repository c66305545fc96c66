/*
 * Holds the relative endpoint paths, with no leading slash, that SApiManager passes as the last
 * argument of commonGet or commonListGet, one public static final String per endpoint. Each
 * constant is used by an SApiManager method. GET_MONTHLY_SCORE_RANK_LIST_PATH is shared by
 * getMonthlyScoreRankList and getMonthlyBasinScoreRankList.
 */
package com.unicom.riverpatrolstatistics.network;

/**
 * 统计模块相关的接口路径
 */
public class SApiPath {
  /* 月聚合相关*/
  //月聚合考评得分详情饼图数据
  public static final String GET_MONTHLY_SCORE_PERCENTAGE_PATH = "apistatistic/report/assess/monthly_percentage";
  //月聚合河流健康等级百分比
  public static final String GET_MONTHLY_RIVER_HEALTH_PERCENTAGE = "apistatistic/riverHealth/app/statistics";
  //月聚合考评得分排名
  public static final String GET_MONTHLY_SCORE_RANK_LIST_PATH = "apistatistic/report/assess/monthly_rank";
  //年度趋势折线图数据
  public static final String GET_YEARLY_TREND_LIST_PATH = "apistatistic/report/assess/yearly_trend";




  /*首页*/
  public static final String GET_PATROL_PROGRESS_PATH = "apistatistic/report/assess/patrol_progress";
  //河长及河段数量
  public static final String GET_NUM_OF_CHIEF_AND_REACH_PATH = "apibase/user/app/numOfChiefAndReach";
  /**
   * Referenced under this spelling, TRGION, by getTaskRegionCount, which sends no parameters.
   */
  public static final String GET_TASK_TRGION_COUNT_PATH = "apitask/mission/app/regionCount";
  /**
   * Used by getTaskRegionStatisticsDetail with an empty map.
   */
  public static final String GET_TASK_REGION_STATISTICS_DETAIL_PATH = "apitask/mission/app/regionCountDetail";
  /**
   * Used by getTaskUnCompleteList, which sends page, pageSize and taskType.
   */
  public static final String GET_TASK_UNCOMPLETE_LIST_PATH = "apitask/mission/app/regionUndone";



  /**
   * Used by getUnhandledProblemList, which adds region level keys taken from the admin region code
   * plus paging.
   */
  public static final String GET_UNHANDLED_PROBLEM_LIST_PATH = "apistatistic/event/regionUntreated";
  /**
   * This path and the next two take the same region_* keys, and all three reply with
   * DistributionResp lists.
   */
  public static final String GET_STATUS_DISTRIBUTION_PATH = "apistatistic/event/statusDistribution";
  public static final String GET_TYPE_DISTRIBUTION_PATH = "apistatistic/event/typeDistribution";
  public static final String GET_TYPE_TWO_DISTRIBUTION_PATH = "apistatistic/event/typeTwoDistribution";

  //巡河异常，统计各个行政区域未处理的巡河异常信息
  public static final String GET_UNCHECKED_PATROL_NUM_STATICTICS_PATH = "apistatistic/patrol/regionUntreatedNum";

  //巡河异常，各个行政区域未处理的巡河异常信息
  public static final String GET_UNCHECKED_PATROL_LIST_PATH = "apistatistic/patrol/regionUntreatedList";

  /**
   * 获取个人定级计算得分统计
   */
  public static final String GET_CHIEF_SCORE_DETAIL_LIST_PATH = "apistatistic/report/assess/monthlyIntegralDetail";

  /**
   * 获取个人年度详情
   */
  public static final String GET_CHIEF_SCORE_DETAIL_YEARLY_LIST_PATH = "apiassess/assess/rank/app/yearlyDetail";

  /**
   * 获取个人河长定级详情柱形图
   */
  public static final String GET_CHIEF_SCORE_DETAIL_YEARLY_BARCHART_PATH = "apiassess/assess/rank/app/yearly/histoByMonth";

  /**
   * 获取变化情况饼图
   */
  public static final String GET_WATER_QUALITY_CHANGE_PIE_PATH = "apitask/wq/graph";

  /**
   * 获取得分情况列表
   */
  public static final String GET_WATER_QUALITY_SCORE_LIST_PATH = "apitask/wq/scoreList";

  // 获取评价等级对应的河流列表
  public static final String GET_RIVER_HEALTH_RANK_LIST = "apistatistic/riverHealth/app/detail";

  // 获取河流健康评价数据
  public static final String GET_USER_RIVER_HEALTH = "apistatistic/riverHealth/userRiverHealth";

}
