/*
 * Empty marker event; its type alone is the signal, with no data.
 */
package com.unicom.riverpatrolstatistics.model.event;

public class SwitchToScoreTabEvent {

  public SwitchToScoreTabEvent(){}
}
