/*
 * Declares one custom permission name as a string constant for code that needs to reference it.
 */
package com.talvebex.cleangarbage;

public final class Manifest {
  public static final class permission {
    /**
     * 部分广告SDK请求permission
     */
    public static final String TT_PANGOLIN = "com.xylx.clearphone.openadsdk.permission.TT_PANGOLIN";
  }
}
