/*
 * Empty base type that makes each model subclass Serializable.
 */
package com.unicom.basetool.model;

import java.io.Serializable;

public class BaseModel implements Serializable {
}
