/*
 * Serializable type that can also render itself as a JSONObject through toJson.
 */
package com.umeng.pro;

import java.io.Serializable;

import org.json.JSONObject;

public interface JsonConvertible extends Serializable {
  public JSONObject toJson();
}
