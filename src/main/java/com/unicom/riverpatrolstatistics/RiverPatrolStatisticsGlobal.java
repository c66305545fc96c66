/*
 * Declares an empty class that holds no fields or methods.
 */
package com.unicom.riverpatrolstatistics;

public class RiverPatrolStatisticsGlobal {
}
