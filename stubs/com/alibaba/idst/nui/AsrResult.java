// Stand-in for the Aliyun NUI speech SDK (not served): speech recognition is not available here.
package com.alibaba.idst.nui;

public class AsrResult {
    public boolean finish;
    public int resultCode;
    public String asrResult;
}
