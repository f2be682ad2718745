/*
 * Plain status enum with no fields, declared in order from None to Ready.
 */
package com.norsalix.art.model;

public enum ResourceStatus {
  None,
  Downloading,
  Downloaded,
  Ready,
  ;
}
