/*
 * Saves bitmaps as JPEG files, creates the directories they go in, and shrinks bitmaps to fit a
 * GPU texture limit and a size budget. saveToFile and saveCropPath both rely on mkdir, and
 * saveCropPath builds its path on getBasePath. comp scales by the limit from
 * getOpenglRenderLimitValue, which chooses an EGL-based or a direct GLES10 query by SDK level,
 * then passes the result to compressImage for quality reduction. No state is shared between calls
 * apart from the one size constant.
 */
package com.norrilin.nnleraylib.filter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.opengl.GLES10;
import android.os.Build;
import android.os.Environment;

import com.norrilin.nnleraylib.extend.WxApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

/**
 *    desc   : 保存图片
 */

public class FilterImageUtils {

    /**
     * Size limit in kilobytes for the JPEG bytes in compressImage. It is compared against the byte
     * count divided by 1024 with integer division, so 1,049,599 bytes (1024 KB after truncation)
     * still passes.
     */
    private static final int MAX_SIZE_KB=1024;

    /**
     * 图片保存到本地
     *
     * @param path 文件本身路径或者文件夹路径
     * @param isDir path是否是文件夹
     * @param bitmap 需要保存的bitmap
     * @param quality 图片压缩比例
     * @param counter 名称后面追加一个值用于区分图片
     * @return 返回文件本身路径
     * @throws IOException
     */
    public static String saveToFile(String path, boolean isDir, Bitmap bitmap, int quality, int counter) throws
            IOException {
        File file = null;
        if (isDir) {
            File dir = new File(path);
            Date date = new Date();
            // A timestamp to the second plus the counter keeps names apart when several images are
            // saved within the same second.
            String filename = new SimpleDateFormat("yyyyMMddHHmmss").format(date) + counter + ".jpg";
            if (!dir.exists()) mkdir(dir);
            file = new File(dir, filename);
        } else {
            file = new File(path);
            // path must include a parent directory, since getParentFile() is dereferenced here.
            if (!file.getParentFile().exists()){
                mkdir(file.getParentFile());
            }
        }
        FileOutputStream os = new FileOutputStream(file);
        // Encodes straight into the file at the given quality, 0 to 100 as Bitmap.compress
        // expects.
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);
        // Asks the media scanner to index the new file so gallery apps can see it. The callback is
        // empty, so the method returns without waiting for the scan.
        MediaScannerConnection.scanFile(WxApplication.getInstance(),
                new String[] { file.getAbsolutePath() }, null, new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {

                    }
                });
        // A failure while closing is swallowed, and the path is returned anyway.
        try {
            os.close();
        } catch (IOException ignored) {
            ;
        }
        return file.getPath();
    }


    /**
     * 递归创建文件夹,确保不会创建失败
     *
     * @param dirPath 文件夹路径
     */
    public static void mkdir(File dirPath) {
        // Recursion ends once getParentFile() runs out at the top of the path.
        if (dirPath == null)
            return;
        // Any exception is swallowed, so callers get no sign that creation failed.
        try {
            if (!dirPath.exists()) {
                // Parents are created before the child because File.mkdir makes only one level.
                // For a/b/c with nothing existing, the calls create a, then a/b, then a/b/c.
                mkdir(dirPath.getParentFile());
                dirPath.mkdir();
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * 获取基础路径,外部存储不可用时使用缓存目录
     *
     * @return
     */
    public static String getBasePath() {
        // Shared external storage is used only when mounted. Otherwise the method falls back to
        // the app's cache directory from the application singleton.
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return Environment.getExternalStorageDirectory().getAbsolutePath();
        }

        return WxApplication.getInstance().getCacheDir().getAbsolutePath();
    }

    /**
     * 保存裁剪后的path
     *
     * @return
     */
    public static String saveCropPath() {
        // The path is rebuilt on each call, so a change in storage state between calls can give a
        // different base directory.
        final String SAVE_CROP_PATH = getBasePath() + "/DCIM/leyu/";
        File file = new File(SAVE_CROP_PATH);
        if (!file.exists()) mkdir(new File(SAVE_CROP_PATH));
        return SAVE_CROP_PATH;
    }


    // 压缩尺寸
    public static Bitmap comp(Bitmap image) {
        int originHeight = image.getHeight();
        int originWidth = image.getWidth();
        // 判断如果图片高度超过OpenGL渲染上限,则按比例缩小
        float providerOpenglRenderLimit = getOpenglRenderLimitValue();
        float scale = 1;
        // Only the height is compared with the limit. For example, a 3000x8192 image with a 4096
        // limit gets scale 0.5 and becomes 1500x4096.
        if (originHeight > providerOpenglRenderLimit) {
            scale = providerOpenglRenderLimit / originHeight;
        }
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale); // 长和宽放大缩小的比例
        // Filtering is on so that downscaled pixels are smoothed.
        image = Bitmap.createBitmap(image, 0, 0, originWidth, originHeight, matrix, true);
        return compressImage(image);// 压缩好比例大小后再进行质量压缩
    }


    private static Bitmap compressImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos); // 质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        // Loops while the JPEG exceeds 1024 KB. The first pass re-encodes at 100, same as the
        // compress call above, then quality drops by 10 each pass; quality is not bounded below 0.
        while (baos.toByteArray().length / 1024 > MAX_SIZE_KB) { // 循环判断如果压缩后图片是否大于1024kb,大于继续压缩
            baos.reset();// 重置baos即让下一次的写入覆盖之前的内容
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);// 将压缩后的图片保存到baos中
            options -= 10;// 图片质量每次减少10
        }
        // Decoding the final JPEG bytes gives a bitmap that carries the lossy quality loss.
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());// 把压缩后的数据baos存放到ByteArrayInputStream中
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);// 把ByteArrayInputStream数据生成图片
        // The copy is mutable and ARGB_8888 whatever config the decoder produced.
        return bitmap.copy(Bitmap.Config.ARGB_8888,true);
    }


    // Get value of provider opengl render limit.
    public static float getOpenglRenderLimitValue() {
        float providerOpenglRenderLimit = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            providerOpenglRenderLimit = getOpenglRenderLimitEqualAboveLollipop();
        } else {
            providerOpenglRenderLimit = getOpenglRenderLimitBelowLollipop();
        }
        // A result of 0 from either query is replaced by 4096.
        if (providerOpenglRenderLimit == 0) {
            providerOpenglRenderLimit = 4096;
        }
        return providerOpenglRenderLimit;
    }

    private static int getOpenglRenderLimitBelowLollipop() {
        // Reads the limit from whatever GL context is current on the calling thread. The array
        // starts at 0, so 0 comes back if nothing is written.
        final int MAX_TEXTURE_BELOW_LOLLIPOP = GLES10.GL_MAX_TEXTURE_SIZE;
        int[] maxTextureSizes = new int[1];
        GLES10.glGetIntegerv(MAX_TEXTURE_BELOW_LOLLIPOP, maxTextureSizes, 0);
        return maxTextureSizes[0];
    }

    private static int getOpenglRenderLimitEqualAboveLollipop() {
        // A GL query needs a current context, so this builds a temporary one: initialize the
        // default display, choose one RGB pbuffer config, make a 64x64 pbuffer and a context, make
        // them current, then query.
        EGL10 egl = (EGL10) EGLContext.getEGL();
        EGLDisplay display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        egl.eglInitialize(display, new int[2]);

        int[] configAttributes = { EGL10.EGL_COLOR_BUFFER_TYPE, EGL10.EGL_RGB_BUFFER,
                EGL10.EGL_LEVEL, 0, EGL10.EGL_SURFACE_TYPE, EGL10.EGL_PBUFFER_BIT, EGL10.EGL_NONE };

        EGLConfig[] configs = new EGLConfig[1];
        int[] numConfig = new int[1];
        egl.eglChooseConfig(display, configAttributes, configs, 1, numConfig);

        int numConfigs = numConfig[0];
        EGLConfig configSelected = configs[0];
        int pBufferAttributes[] = { EGL10.EGL_WIDTH, 64, EGL10.EGL_HEIGHT, 64, EGL10.EGL_NONE };
        EGLSurface pbufferSurface = egl.eglCreatePbufferSurface(display, configSelected, pBufferAttributes);
        // 0x3098: EGL_CONTEXT_CLIENT_VERSION
        int contextAttributes[] = { 0x3098, 1, EGL10.EGL_NONE };
        EGLContext context = egl.eglCreateContext(display, configSelected, EGL10.EGL_NO_CONTEXT,
                contextAttributes);
        egl.eglMakeCurrent(display, pbufferSurface, pbufferSurface, context);
        final int GL_MAX_TEXTURE_SIZE_EQUAL_ABOVE_LOLLIPOP = GLES10.GL_MAX_TEXTURE_SIZE;
        int[] maxTextureSizes = new int[1];
        GLES10.glGetIntegerv(GL_MAX_TEXTURE_SIZE_EQUAL_ABOVE_LOLLIPOP, maxTextureSizes, 0);
        // Unbinding before destroying lets the surface and context be released and leaves no
        // context current on this thread.
        egl.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
        egl.eglDestroySurface(display, pbufferSurface);
        egl.eglDestroyContext(display, context);
        // Terminating the display releases the EGL resources for it that the eglInitialize call
        // above set up.
        egl.eglTerminate(display);
        return maxTextureSizes[0];
    }
}
