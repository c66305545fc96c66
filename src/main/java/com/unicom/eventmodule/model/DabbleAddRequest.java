/*
 * Holds the values of one add request as a mutable bean: a name, description, position, several
 * integer codes, a business status and a general photos string. For each kind of facility it also
 * holds a current count paired with a photos string. No constructor is declared, so an instance
 * starts empty and is filled through setters, and each getter returns exactly what was last set.
 * No setter checks its input, so negative counts, null strings and null coordinates are all stored
 * as given. Unlike AccessBean, the class does not implement Serializable.
 */
package com.unicom.eventmodule.model;

import java.math.BigDecimal;

/**
 * With the implicit no-argument constructor, every int field starts at 0, businessStatus at false,
 * and every String and BigDecimal field at null. Because of this, a reader cannot tell an unset
 * count from a real count of zero.
 */
public class DabbleAddRequest {
    /**
     * Facility fields come in pairs, an xxxNumNow count and an xxxPhotos string, and broadcast is
     * the first such pair. The four otherXxx groups add a third xxxName field to label the
     * facility they count.
     */
    private int broadcastNumNow;
    private String broadcastPhotos;
    private int businessRegimeNumNow;
    private String businessRegimePhotos;
    /**
     * A primitive boolean, so it can never be null and reads as false until set.
     */
    private boolean businessStatus;
    /**
     * An integer code whose meanings are not defined in this class; any int value is accepted.
     */
    private int category;
    private String description;
    private int droneNumNow;
    private String dronePhotos;
    /**
     * Reads as 0 until set, so a request built without calling setId carries id 0.
     */
    private int id;
    /**
     * BigDecimal keeps decimal digits exactly as given, so 30.123456 stays 30.123456 with no
     * binary floating-point rounding. It is null until set.
     */
    private BigDecimal latitude;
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
    private BigDecimal longitude;
    private int managementRegimeNumNow;
    private String managementRegimePhotos;
    private String name;
    /**
     * The name, count and photos fields for this "other" group go together, but nothing here
     * requires the name to be set when the count is non-zero.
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
    /**
     * A general photos string for the whole request, kept apart from the per-facility photo
     * fields.
     */
    private String photos;
    /**
     * placeType and sizeType are integer codes with no meaning defined in this class, and neither
     * setter restricts their values.
     */
    private int placeType;
    /**
     * reachId and reachName are stored independently; nothing here keeps them consistent with each
     * other.
     */
    private int reachId;
    private String reachName;
    private int safetyWarningBoardNumNow;
    private String safetyWarningBoardPhotos;
    private int sizeType;
    private int videoSurveillanceNumNow;
    private String videoSurveillancePhotos;
    private int warningSignNumNow;
    private String warningSignPhotos;
    private int warningVoiceSystemNumNow;
    private String warningVoiceSystemPhotos;

    /**
     * Each getter returns its field directly and each setter overwrites it with no checks or side
     * effects.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    /**
     * The is- prefix follows the JavaBeans convention for primitive boolean properties, so bean
     * tooling maps this getter to the property name businessStatus.
     */
    public boolean isBusinessStatus() {
        return businessStatus;
    }

    public void setBusinessStatus(boolean businessStatus) {
        this.businessStatus = businessStatus;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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

    /**
     * String and BigDecimal are immutable, so returning the stored reference does not let a caller
     * change this bean's state except through a setter.
     */
    public BigDecimal getLatitude() {
        return latitude;
    }

    /**
     * Any value is stored unchanged, including null or one outside the usual -90 to 90 degree
     * range.
     */
    public void setLatitude(BigDecimal latitude) {
        this.latitude = latitude;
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

    public BigDecimal getLongitude() {
        return longitude;
    }

    /**
     * Any value is stored unchanged, including null or one outside the usual -180 to 180 degree
     * range.
     */
    public void setLongitude(BigDecimal longitude) {
        this.longitude = longitude;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns null until set, even when the matching count has been given a non-zero value.
     */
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

    /**
     * Returns the request-wide photos string; this is independent of every xxxPhotos facility
     * field.
     */
    public String getPhotos() {
        return photos;
    }

    public void setPhotos(String photos) {
        this.photos = photos;
    }

    public int getPlaceType() {
        return placeType;
    }

    public void setPlaceType(int placeType) {
        this.placeType = placeType;
    }

    /**
     * Returns 0 until set, and this is independent of whatever reachName holds.
     */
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

    /**
     * Returns the stored code as given, or 0 if never set.
     */
    public int getSizeType() {
        return sizeType;
    }

    public void setSizeType(int sizeType) {
        this.sizeType = sizeType;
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

    /**
     * Stores the count as given, so a negative value is kept as is, and nothing compares the count
     * with the contents of warningVoiceSystemPhotos.
     */
    public void setWarningVoiceSystemNumNow(int warningVoiceSystemNumNow) {
        this.warningVoiceSystemNumNow = warningVoiceSystemNumNow;
    }

    public String getWarningVoiceSystemPhotos() {
        return warningVoiceSystemPhotos;
    }

    /**
     * Completes the last count-and-photos pair; like the other photo setters, it accepts null or
     * any string.
     */
    public void setWarningVoiceSystemPhotos(String warningVoiceSystemPhotos) {
        this.warningVoiceSystemPhotos = warningVoiceSystemPhotos;
    }
}
