/*
 * Carries a list of places as a response built on BaseResp. Each place has a location, region
 * codes and a count and a photos string for each kind of facility. The outer object holds a
 * DataBean under data and a separate int total. DataBean only wraps the list, and each
 * DabblePlaceListBean is a flat record of getters and setters with no logic. Each getter returns
 * the stored value or reference unchanged, so callers that share the list see each other's changes
 * to it.
 */
package com.unicom.eventmodule.model;

import com.unicom.commonui.model.BaseResp;

import java.io.Serializable;
import java.util.List;

/**
 * The list sits two levels down, so a reader goes through getData() and then getDabblePlaceList(),
 * and either step can return null.
 */
public class DabblePositionResp extends BaseResp{

	/**
	 * Null until set, because nothing here initialises it. Callers reading
	 * getData().getDabblePlaceList() must check both levels before using the list.
	 */
	private DataBean data;

	/**
	 * Kept apart from the list, so it can differ from dabblePlaceList.size(). An unset value reads
	 * as 0, the same as a real empty result.
	 */
	private int total;

	public DataBean getData() {
		return data;
	}

	public void setData(DataBean data) {
		this.data = data;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	/**
	 * Static nested, so it can be built with new DabblePositionResp.DataBean() without an outer
	 * instance. It implements Serializable itself, whether or not BaseResp does.
	 */
	public static class DataBean implements Serializable {
		/**
		 * The setter stores the reference it is given, not a copy. Changes made through any holder
		 * of the same list show up here too.
		 */
		private List<DabblePlaceListBean> dabblePlaceList;

		public List<DabblePlaceListBean> getDabblePlaceList() {
			return dabblePlaceList;
		}

		public void setDabblePlaceList(List<DabblePlaceListBean> dabblePlaceList) {
			this.dabblePlaceList = dabblePlaceList;
		}

		/**
		 * One place record. Primitive fields read 0, 0.0 or false when never set, so a count of 0
		 * cannot tell a missing value from a real zero. Reference fields stay null.
		 */
		public static class DabblePlaceListBean implements Serializable {
			/**
			 * Region text kept apart from the numeric region codes below; nothing in this class
			 * keeps the two consistent.
			 */
			private String adminRegion;
			/**
			 * From here most fields come in pairs per facility kind: an int count ending in NumNow
			 * and a String ending in Photos. For example, broadcastNumNow goes with
			 * broadcastPhotos. The other* kinds also add a Name string naming the kind itself.
			 */
			private int broadcastNumNow;
			private String broadcastPhotos;
			private int businessRegimeNumNow;
			private String businessRegimePhotos;
			/**
			 * Read through isBusinessStatus, following the bean rule for boolean getters, unlike
			 * the get prefix used for the other fields.
			 */
			private boolean businessStatus;
			private int category;
			/**
			 * The five region codes, province, city, county, town and village, are long, so values
			 * beyond the int range still fit. An unset code reads as 0.
			 */
			private long cityCode;
			private long countyCode;
			/**
			 * Kept as a plain string; this class does no parsing or format check on it.
			 */
			private String createTime;
			private boolean deleteStatus;
			private String description;
			private int droneNumNow;
			private String dronePhotos;
			private int id;
			/**
			 * Typed as Object, so the getter returns whatever was stored. Callers must check its
			 * runtime type before casting. Unset, it is null.
			 */
			private Object isCover;
			/**
			 * Latitude and longitude are doubles that default to 0.0. An unset pair reads as the
			 * point 0.0, 0.0 rather than as missing.
			 */
			private double latitude;
			private int lifebuoyNumNow;
			private String lifebuoyPhotos;
			private int lifelineNumNow;
			private String lifelinePhotos;
			private int lifepoleNumNow;
			private String lifepolePhotos;
			private int liferaftNumNow;
			private String liferaftPhotos;
			private int lifesuitNumNow;
			private String lifesuitPhotos;
			private double longitude;
			private int managementRegimeNumNow;
			private String managementRegimePhotos;
			private String name;
			/**
			 * Names the extra lifesaving kind that otherLifesavingFacilitiesNumNow and
			 * otherLifesavingFacilitiesPhotos describe. Null means no name was set, even if the
			 * count is above 0.
			 */
			private String otherLifesavingFacilitiesName;
			private int otherLifesavingFacilitiesNumNow;
			private String otherLifesavingFacilitiesPhotos;
			private String otherManagementFacilitiesName;
			private int otherManagementFacilitiesNumNow;
			private String otherManagementFacilitiesPhotos;
			private String otherRegimesName;
			private int otherRegimesNumNow;
			private String otherRegimesPhotos;
			private String otherWarningName;
			private int otherWarningNumNow;
			private String otherWarningPhotos;
			private String photos;
			/**
			 * An int with no range check, so any value set here is kept as given.
			 */
			private int placeType;
			private long provinceCode;
			/**
			 * An int here, while the event detail bean keeps reach_id as a String. Comparing the
			 * two needs a conversion.
			 */
			private int reachId;
			private String reachName;
			private int safetyWarningBoardNumNow;
			private String safetyWarningBoardPhotos;
			/**
			 * Like placeType and category, an int stored as given; this class attaches no meaning
			 * to its values.
			 */
			private int sizeType;
			private long townCode;
			private int userId;
			private String userName;
			private int videoSurveillanceNumNow;
			private String videoSurveillancePhotos;
			private long villageCode;
			private int warningSignNumNow;
			private String warningSignPhotos;
			private int warningVoiceSystemNumNow;
			private String warningVoiceSystemPhotos;

			/**
			 * The accessors below follow an order different from the field list. Each getter
			 * returns its field, and each setter overwrites it without any check.
			 */
			public int getId() {
				return id;
			}

			public void setId(int id) {
				this.id = id;
			}

			public String getName() {
				return name;
			}

			public void setName(String name) {
				this.name = name;
			}

			public double getLongitude() {
				return longitude;
			}

			public void setLongitude(double longitude) {
				this.longitude = longitude;
			}

			public double getLatitude() {
				return latitude;
			}

			public void setLatitude(double latitude) {
				this.latitude = latitude;
			}

			public int getUserId() {
				return userId;
			}

			public void setUserId(int userId) {
				this.userId = userId;
			}

			public String getUserName() {
				return userName;
			}

			public void setUserName(String userName) {
				this.userName = userName;
			}

			public int getCategory() {
				return category;
			}

			public void setCategory(int category) {
				this.category = category;
			}

			public int getReachId() {
				return reachId;
			}

			public void setReachId(int reachId) {
				this.reachId = reachId;
			}

			public String getReachName() {
				return reachName;
			}

			public void setReachName(String reachName) {
				this.reachName = reachName;
			}

			public long getProvinceCode() {
				return provinceCode;
			}

			public void setProvinceCode(long provinceCode) {
				this.provinceCode = provinceCode;
			}

			public long getCityCode() {
				return cityCode;
			}

			public void setCityCode(long cityCode) {
				this.cityCode = cityCode;
			}

			public long getCountyCode() {
				return countyCode;
			}

			public void setCountyCode(long countyCode) {
				this.countyCode = countyCode;
			}

			public long getTownCode() {
				return townCode;
			}

			public void setTownCode(long townCode) {
				this.townCode = townCode;
			}

			public long getVillageCode() {
				return villageCode;
			}

			public void setVillageCode(long villageCode) {
				this.villageCode = villageCode;
			}

			public String getAdminRegion() {
				return adminRegion;
			}

			public void setAdminRegion(String adminRegion) {
				this.adminRegion = adminRegion;
			}

			public int getSizeType() {
				return sizeType;
			}

			public void setSizeType(int sizeType) {
				this.sizeType = sizeType;
			}

			public String getDescription() {
				return description;
			}

			public void setDescription(String description) {
				this.description = description;
			}

			public String getPhotos() {
				return photos;
			}

			public void setPhotos(String photos) {
				this.photos = photos;
			}

			/**
			 * The count and photos for each facility kind are set separately. For example,
			 * setSafetyWarningBoardNumNow(3) leaves safetyWarningBoardPhotos null unless its own
			 * setter is also called.
			 */
			public int getSafetyWarningBoardNumNow() {
				return safetyWarningBoardNumNow;
			}

			public void setSafetyWarningBoardNumNow(int safetyWarningBoardNumNow) {
				this.safetyWarningBoardNumNow = safetyWarningBoardNumNow;
			}

			public String getSafetyWarningBoardPhotos() {
				return safetyWarningBoardPhotos;
			}

			public void setSafetyWarningBoardPhotos(String safetyWarningBoardPhotos) {
				this.safetyWarningBoardPhotos = safetyWarningBoardPhotos;
			}

			public int getWarningSignNumNow() {
				return warningSignNumNow;
			}

			public void setWarningSignNumNow(int warningSignNumNow) {
				this.warningSignNumNow = warningSignNumNow;
			}

			public String getWarningSignPhotos() {
				return warningSignPhotos;
			}

			public void setWarningSignPhotos(String warningSignPhotos) {
				this.warningSignPhotos = warningSignPhotos;
			}

			public int getWarningVoiceSystemNumNow() {
				return warningVoiceSystemNumNow;
			}

			public void setWarningVoiceSystemNumNow(int warningVoiceSystemNumNow) {
				this.warningVoiceSystemNumNow = warningVoiceSystemNumNow;
			}

			public String getWarningVoiceSystemPhotos() {
				return warningVoiceSystemPhotos;
			}

			public void setWarningVoiceSystemPhotos(String warningVoiceSystemPhotos) {
				this.warningVoiceSystemPhotos = warningVoiceSystemPhotos;
			}

			/**
			 * Each other* group has three independent setters for name, count and photos. Setting
			 * the count does not require or fill in the name.
			 */
			public String getOtherWarningName() {
				return otherWarningName;
			}

			public void setOtherWarningName(String otherWarningName) {
				this.otherWarningName = otherWarningName;
			}

			public int getOtherWarningNumNow() {
				return otherWarningNumNow;
			}

			public void setOtherWarningNumNow(int otherWarningNumNow) {
				this.otherWarningNumNow = otherWarningNumNow;
			}

			public String getOtherWarningPhotos() {
				return otherWarningPhotos;
			}

			public void setOtherWarningPhotos(String otherWarningPhotos) {
				this.otherWarningPhotos = otherWarningPhotos;
			}

			public int getLifebuoyNumNow() {
				return lifebuoyNumNow;
			}

			public void setLifebuoyNumNow(int lifebuoyNumNow) {
				this.lifebuoyNumNow = lifebuoyNumNow;
			}

			public String getLifebuoyPhotos() {
				return lifebuoyPhotos;
			}

			public void setLifebuoyPhotos(String lifebuoyPhotos) {
				this.lifebuoyPhotos = lifebuoyPhotos;
			}

			public int getLifelineNumNow() {
				return lifelineNumNow;
			}

			public void setLifelineNumNow(int lifelineNumNow) {
				this.lifelineNumNow = lifelineNumNow;
			}

			public String getLifelinePhotos() {
				return lifelinePhotos;
			}

			public void setLifelinePhotos(String lifelinePhotos) {
				this.lifelinePhotos = lifelinePhotos;
			}

			public int getLifepoleNumNow() {
				return lifepoleNumNow;
			}

			public void setLifepoleNumNow(int lifepoleNumNow) {
				this.lifepoleNumNow = lifepoleNumNow;
			}

			public String getLifepolePhotos() {
				return lifepolePhotos;
			}

			public void setLifepolePhotos(String lifepolePhotos) {
				this.lifepolePhotos = lifepolePhotos;
			}

			public int getLifesuitNumNow() {
				return lifesuitNumNow;
			}

			public void setLifesuitNumNow(int lifesuitNumNow) {
				this.lifesuitNumNow = lifesuitNumNow;
			}

			public String getLifesuitPhotos() {
				return lifesuitPhotos;
			}

			public void setLifesuitPhotos(String lifesuitPhotos) {
				this.lifesuitPhotos = lifesuitPhotos;
			}

			public int getLiferaftNumNow() {
				return liferaftNumNow;
			}

			public void setLiferaftNumNow(int liferaftNumNow) {
				this.liferaftNumNow = liferaftNumNow;
			}

			public String getLiferaftPhotos() {
				return liferaftPhotos;
			}

			public void setLiferaftPhotos(String liferaftPhotos) {
				this.liferaftPhotos = liferaftPhotos;
			}

			public String getOtherLifesavingFacilitiesName() {
				return otherLifesavingFacilitiesName;
			}

			public void setOtherLifesavingFacilitiesName(String otherLifesavingFacilitiesName) {
				this.otherLifesavingFacilitiesName = otherLifesavingFacilitiesName;
			}

			public int getOtherLifesavingFacilitiesNumNow() {
				return otherLifesavingFacilitiesNumNow;
			}

			public void setOtherLifesavingFacilitiesNumNow(int otherLifesavingFacilitiesNumNow) {
				this.otherLifesavingFacilitiesNumNow = otherLifesavingFacilitiesNumNow;
			}

			public String getOtherLifesavingFacilitiesPhotos() {
				return otherLifesavingFacilitiesPhotos;
			}

			public void setOtherLifesavingFacilitiesPhotos(String otherLifesavingFacilitiesPhotos) {
				this.otherLifesavingFacilitiesPhotos = otherLifesavingFacilitiesPhotos;
			}

			public int getVideoSurveillanceNumNow() {
				return videoSurveillanceNumNow;
			}

			public void setVideoSurveillanceNumNow(int videoSurveillanceNumNow) {
				this.videoSurveillanceNumNow = videoSurveillanceNumNow;
			}

			public String getVideoSurveillancePhotos() {
				return videoSurveillancePhotos;
			}

			public void setVideoSurveillancePhotos(String videoSurveillancePhotos) {
				this.videoSurveillancePhotos = videoSurveillancePhotos;
			}

			public int getDroneNumNow() {
				return droneNumNow;
			}

			public void setDroneNumNow(int droneNumNow) {
				this.droneNumNow = droneNumNow;
			}

			public String getDronePhotos() {
				return dronePhotos;
			}

			public void setDronePhotos(String dronePhotos) {
				this.dronePhotos = dronePhotos;
			}

			public int getBroadcastNumNow() {
				return broadcastNumNow;
			}

			public void setBroadcastNumNow(int broadcastNumNow) {
				this.broadcastNumNow = broadcastNumNow;
			}

			public String getBroadcastPhotos() {
				return broadcastPhotos;
			}

			public void setBroadcastPhotos(String broadcastPhotos) {
				this.broadcastPhotos = broadcastPhotos;
			}

			public String getOtherManagementFacilitiesName() {
				return otherManagementFacilitiesName;
			}

			public void setOtherManagementFacilitiesName(String otherManagementFacilitiesName) {
				this.otherManagementFacilitiesName = otherManagementFacilitiesName;
			}

			public int getOtherManagementFacilitiesNumNow() {
				return otherManagementFacilitiesNumNow;
			}

			public void setOtherManagementFacilitiesNumNow(int otherManagementFacilitiesNumNow) {
				this.otherManagementFacilitiesNumNow = otherManagementFacilitiesNumNow;
			}

			public String getOtherManagementFacilitiesPhotos() {
				return otherManagementFacilitiesPhotos;
			}

			public void setOtherManagementFacilitiesPhotos(String otherManagementFacilitiesPhotos) {
				this.otherManagementFacilitiesPhotos = otherManagementFacilitiesPhotos;
			}

			/**
			 * Returns false for a record where the value was never set, the same as an explicit
			 * false.
			 */
			public boolean isBusinessStatus() {
				return businessStatus;
			}

			public void setBusinessStatus(boolean businessStatus) {
				this.businessStatus = businessStatus;
			}

			public int getPlaceType() {
				return placeType;
			}

			public void setPlaceType(int placeType) {
				this.placeType = placeType;
			}

			public int getBusinessRegimeNumNow() {
				return businessRegimeNumNow;
			}

			public void setBusinessRegimeNumNow(int businessRegimeNumNow) {
				this.businessRegimeNumNow = businessRegimeNumNow;
			}

			public String getBusinessRegimePhotos() {
				return businessRegimePhotos;
			}

			public void setBusinessRegimePhotos(String businessRegimePhotos) {
				this.businessRegimePhotos = businessRegimePhotos;
			}

			public int getManagementRegimeNumNow() {
				return managementRegimeNumNow;
			}

			public void setManagementRegimeNumNow(int managementRegimeNumNow) {
				this.managementRegimeNumNow = managementRegimeNumNow;
			}

			public String getManagementRegimePhotos() {
				return managementRegimePhotos;
			}

			public void setManagementRegimePhotos(String managementRegimePhotos) {
				this.managementRegimePhotos = managementRegimePhotos;
			}

			public String getOtherRegimesName() {
				return otherRegimesName;
			}

			public void setOtherRegimesName(String otherRegimesName) {
				this.otherRegimesName = otherRegimesName;
			}

			public int getOtherRegimesNumNow() {
				return otherRegimesNumNow;
			}

			public void setOtherRegimesNumNow(int otherRegimesNumNow) {
				this.otherRegimesNumNow = otherRegimesNumNow;
			}

			public String getOtherRegimesPhotos() {
				return otherRegimesPhotos;
			}

			public void setOtherRegimesPhotos(String otherRegimesPhotos) {
				this.otherRegimesPhotos = otherRegimesPhotos;
			}

			/**
			 * A plain flag; nothing in this class hides or filters a record when it is true.
			 */
			public boolean isDeleteStatus() {
				return deleteStatus;
			}

			public void setDeleteStatus(boolean deleteStatus) {
				this.deleteStatus = deleteStatus;
			}

			public String getCreateTime() {
				return createTime;
			}

			public void setCreateTime(String createTime) {
				this.createTime = createTime;
			}

			/**
			 * Returns the raw Object. For example, a stored Boolean true comes back typed as
			 * Object and needs a cast to Boolean.
			 */
			public Object getIsCover() {
				return isCover;
			}

			public void setIsCover(Object isCover) {
				this.isCover = isCover;
			}
		}
	}
}
