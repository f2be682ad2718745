/*
 * Mutable name and version pair with value equality: two instances are equal when both names and
 * both versions match, a null field matching only null.
 */
package com.umeng.pro;

public class VastSystemInfo {
  public String name;
  
  public String version;

  @Override
  public boolean equals(Object paramObject) {
    boolean bool = true;
    if (this == paramObject)
      return true; 
    if (!(paramObject instanceof VastSystemInfo))
      return false; 
    String str1 = this.name;
    if (str1 != null) {
      if (!str1.equals(((VastSystemInfo)paramObject).name))
        return false; 
    } else if (((VastSystemInfo)paramObject).name != null) {
      return false;
    } 
    String str2 = this.version;
    str1 = ((VastSystemInfo)paramObject).version;
    if (str2 != null) {
      bool = str2.equals(str1);
    } else if (str1 != null) {
      bool = false;
    } 
    return bool;
  }
  
  @Override
  public int hashCode() {
    String str = this.name;
    int j = 0;
    int i;
    if (str != null) {
      i = str.hashCode();
    } else {
      i = 0;
    } 
    str = this.version;
    if (str != null)
      j = str.hashCode(); 
    return i * 31 + j;
  }
  
  @Override
  public String toString() {
    // Produces VastSystemInfo{name='x', version='y'}, printing a null field as null.
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("VastSystemInfo{");
    stringBuilder.append("name='");
    stringBuilder.append(this.name);
    stringBuilder.append('\'');
    stringBuilder.append(", ");
    stringBuilder.append("version='");
    stringBuilder.append(this.version);
    stringBuilder.append('\'');
    stringBuilder.append('}');
    return stringBuilder.toString();
  }
}
