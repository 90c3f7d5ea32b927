// Stand-in for Tencent GDT's video ad options (only passed through).
package com.qq.e.ads.cfg;

public class VideoOption {
}
