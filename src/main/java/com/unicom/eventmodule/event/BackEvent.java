/*
 * Empty class with no fields or methods, so an instance carries no data.
 */
package com.unicom.eventmodule.event;

public class BackEvent {
}
