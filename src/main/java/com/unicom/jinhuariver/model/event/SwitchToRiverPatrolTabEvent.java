package com.unicom.jinhuariver.model.event;

/**
 * 切换到河道巡查
 */
public class SwitchToRiverPatrolTabEvent {
}
