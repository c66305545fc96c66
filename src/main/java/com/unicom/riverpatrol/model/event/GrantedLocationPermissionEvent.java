/*
 * Declares an empty class that holds no fields or methods.
 */
package com.unicom.riverpatrol.model.event;

public class GrantedLocationPermissionEvent {
}
