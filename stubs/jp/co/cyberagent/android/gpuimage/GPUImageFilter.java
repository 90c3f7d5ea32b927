// Stand-in for GPUImage's filter base class: no GL here, so a filter changes nothing.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageFilter {
}
