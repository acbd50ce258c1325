/*
 * Loads remote and resource images through Glide, either into views or as bitmaps, and saves,
 * picks or captures photos through Android intents and the media store. Every string path goes
 * through APPUtils.getImgUrl before Glide loads it. Most view loaders first return early for an
 * empty path or a destroyed Activity, because Glide.with rejects a destroyed Activity. Bitmap-only
 * loads report back through DownOnlyListener, or block and return the bitmap in loadOnlySync.
 * createImageFile is shared by savePictureToLocal and takePhoto, and its failures are rethrown
 * unchecked through sneakyThrow.
 */
package com.landalix.app.util;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.landalix.app.R;
import com.landalix.app.base.App;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImageUtil {
    public static String url = "http://www.2cto.com/uploadfile/Collfiles/20140615/20140615094106112.jpg";
    public static int ROUND_IMAGE = 1000_000;
    public static int SQUARE_IMAGE = 1000_001;
    /**
     * DiskCacheStrategy.ALL keeps both the fetched source data and the decoded, transformed result
     * in Glide's disk cache.
     */
    public static RequestOptions glideOption = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);

    /**
     * 判断activity是否被销毁
     *
     * @param context
     * @param fragment
     * @return
     */
    public static boolean isContextAlive(Context context, Fragment fragment) {
        // A null context, or one that is not an Activity, counts as alive here; only a destroyed
        // Activity makes this false.
        boolean isAlive = context == null || !(context instanceof Activity) || !((Activity) context).isDestroyed();
        // fragment
        if (fragment != null) {
            // A fragment with no host Activity, or one that is detached, overrides the context
            // result to false even when the context is alive.
            if (fragment.getActivity() == null || fragment.isDetached()) {
                isAlive = false;
            }
        }
        return isAlive;
    }

    /**
     * 生成存储图片的名字
     *
     * @return
     */
    public static String generatePngFileName() {
        // Names come only from the millisecond clock, so two calls within the same millisecond get
        // the same name.
        return System.currentTimeMillis() + ".png";
    }

    /**
     * 创建图片文件
     *
     * @return
     * @throws IOException
     */
    public static File createImageFile() {
        // Creates the folder if it is absent, then the file. If a same-named file already exists,
        // it is returned as is rather than replaced.
        try {
            File dir = new File(App.SAVE_PIC_PATH);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File imageFile = new File(dir, generatePngFileName());
            if (!imageFile.exists()) {
                imageFile.createNewFile();
            }
            return imageFile;
        } catch (Throwable e) {
            // 不声明受检异常，原样抛出
            throw sneakyThrow(e);
        }
    }

    /**
     * On a thread that never prepared a Looper, myLooper returns null, so this is false.
     */
    public static boolean isUiThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Unlike the four-argument overload, this does no empty-path or destroyed-Activity check
     * before calling Glide.with.
     */
    public static void loadGifInto(Context ctx, String path, ImageView into) {
        String imgUrl = APPUtils.getImgUrl(path);
        Glide.with(ctx).load(imgUrl).into(into);
    }

    /**
     * Loads through App.mContext instead of a caller's context. A null url is skipped here, and an
     * empty one is skipped inside loadInto.
     */
    public static void loadImg(ImageView iv, String url) {
        try {
            if (url != null) {
                loadInto(App.mContext, url, iv);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadInto(Context context, String url, ImageView into) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (context instanceof Activity) {
            if (((Activity) context).isDestroyed()) {
                return;
            }
        }
        // Only an error drawable is set, so the view shows no placeholder while the load runs.
        RequestOptions requestOptions = new RequestOptions().priority(Priority.HIGH).error(R.drawable.wd_touxiang);
        Glide.with(context).load(APPUtils.getImgUrl(url)).apply(requestOptions).into(into);
    }

    /**
     * 默认为null
     *
     * @param context
     * @param url
     * @param into
     * @param requestListener
     */
    public static void loadIntoByNoDefault(Context context, String url, ImageView into, RequestListener requestListener) {
        // Same guards as loadInto. No placeholder or error drawable is set, so the caller's
        // listener alone sees a failure, and exceptions thrown while building the request are
        // printed.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (context instanceof Activity) {
            if (((Activity) context).isDestroyed()) {
                return;
            }
        }
        try {
            RequestOptions requestOptions = new RequestOptions().priority(Priority.HIGH);
            Glide.with(context).load(APPUtils.getImgUrl(url)).addListener(requestListener).apply(requestOptions).into(into);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadIntoCircle(Context context, String url, ImageView into) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (context instanceof Activity) {
            if (((Activity) context).isDestroyed()) {
                return;
            }
        }
        // circleCrop clips the decoded image to a circle; the same drawable serves as both the
        // placeholder and the error image.
        RequestOptions requestOptions = new RequestOptions().priority(Priority.HIGH).circleCrop().placeholder(R.drawable.wd_touxiang).error(R.drawable.wd_touxiang);
        Glide.with(context).load(APPUtils.getImgUrl(url)).apply(requestOptions).into(into);
    }

    public static void loadIntoWithPlace(Context context, String url, ImageView into) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (context instanceof Activity) {
            if (((Activity) context).isDestroyed()) {
                return;
            }
        }
        RequestOptions requestOptions = new RequestOptions().priority(Priority.HIGH).placeholder(R.drawable.wd_touxiang).error(R.drawable.wd_touxiang);
        Glide.with(context).load(APPUtils.getImgUrl(url)).apply(requestOptions).into(into);
    }

    /**
     * 加载直播间无缓存图片
     * url 图片链接
     * context 图片上下文
     */
    public static void loadLivePic(Context context, String url, ImageView into) {
        // Gates on isContextAlive, which lets a non-Activity or null context through; there is no
        // empty-url check here.
        boolean isContextAlive = isContextAlive(context, null);
        if (isContextAlive) {
            try {
                // DiskCacheStrategy.NONE skips the disk cache, so every call fetches the image
                // again.
                RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).error(R.drawable.wd_touxiang);
                // A view that has not been laid out yet reports 0 for its width or height, so
                // Glide picks the size itself. Otherwise the decode is capped at the view's size,
                // e.g. 200x100 for a 200x100 view.
                if (into.getWidth() == 0 || into.getHeight() == 0) {
                    Glide.with(context).load(APPUtils.getImgUrl(url)).apply(requestOptions).into(into);
                } else {
                    Glide.with(context).load(APPUtils.getImgUrl(url)).override(into.getWidth(), into.getHeight()).apply(requestOptions).into(into);
                }

            } catch (Exception e) {
            }
        }
    }

    /**
     * Bound to the fragment's lifecycle; the listener receives either the decoded bitmap or a
     * failed() call, and a null listener is allowed.
     */
    public static void loadOnly(Fragment context, String url, DownOnlyListener listener) {
        Glide.with(context).asBitmap().load(APPUtils.getImgUrl(url)).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                if (listener != null) listener.failed();
            }

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (listener != null) listener.success(resource);

            }
        });
    }

    /**
     * Same as the Fragment overload, but bound to the Activity's lifecycle.
     */
    public static void loadOnly(Activity context, String url, DownOnlyListener listener) {
        Glide.with(context).asBitmap().load(APPUtils.getImgUrl(url)).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                if (listener != null) listener.failed();
            }

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (listener != null) listener.success(resource);

            }
        });
    }

    /**
     * @param context
     * @param url
     * @param successReturn
     */
    public static void loadOnlyForHtmlSupport(Context context, String url, DownOnlyListener successReturn) {
        // dontAnimate drops the transition, and fitCenter scales the bitmap to fit inside the
        // target size while keeping its aspect ratio.
        RequestOptions options = new RequestOptions().dontAnimate();
        Glide.with(context).asBitmap().load(APPUtils.getImgUrl(url)).fitCenter().apply(options).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                if (successReturn != null) successReturn.failed();
            }

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (successReturn != null) successReturn.success(resource);
            }
        });
    }

    /**
     * 同步加载在线图片
     *
     * @param source
     * @param url
     */
    public static Bitmap loadOnlySync(Context source, String url) {
        // submit() starts the load without a view, and get() blocks the calling thread until the
        // bitmap is decoded. Any failure, including an interrupted wait, is printed and null is
        // returned.
        boolean isContextAlive = isContextAlive(source, null);
        if (isContextAlive) {
            try {
                FutureTarget<Bitmap> futureTarget = Glide.with(source).asBitmap().load(APPUtils.getImgUrl(url)).submit();
                return futureTarget.get();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Decodes as an animated GIF. The view's current drawable becomes the placeholder, so the old
     * picture stays visible until the GIF arrives.
     */
    public static void loadGifInto(Context ctx, String path, ImageView into, RequestListener<GifDrawable> GifDrawable) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        if (ctx instanceof Activity) {
            if (((Activity) ctx).isDestroyed()) {
                return;
            }
        }
        RequestOptions requestOptions = new RequestOptions().placeholder(into.getDrawable());
        Glide.with(ctx).asGif().load(APPUtils.getImgUrl(path)).apply(requestOptions).listener(GifDrawable).into(into);
    }

    /**
     * Keeps the current drawable as the placeholder, like the GIF overload, and falls back to the
     * shared error image on failure. The listener may be null.
     */
    public static void loadIntoWithPlace(Context ctx, String path, ImageView into, @Nullable RequestListener<Drawable> drawable) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        if (ctx instanceof Activity) {
            if (((Activity) ctx).isDestroyed()) {
                return;
            }
        }
        RequestOptions requestOptions = new RequestOptions().placeholder(into.getDrawable()).priority(Priority.HIGH).error(R.drawable.wd_touxiang);
        Glide.with(ctx).load(APPUtils.getImgUrl(path)).apply(requestOptions).addListener(drawable).into(into);
    }

    /**
     * @param ctx
     * @param path
     * @param into
     * @param drawable 加载状态监听器
     */
    public static void loadInto(Context ctx, String path, ImageView into, RequestListener drawable) {
        // The listener is a raw RequestListener, so it is not tied to a particular resource type.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        if (ctx instanceof Activity) {
            if (((Activity) ctx).isDestroyed()) {
                return;
            }
        }
        RequestOptions requestOptions = new RequestOptions().priority(Priority.HIGH)
                .placeholder(R.drawable.wd_touxiang).error(R.drawable.wd_touxiang);
        Glide.with(ctx).load(APPUtils.getImgUrl(path)).addListener(drawable).apply(requestOptions).into(into);
    }

    public static void loadInto(Fragment ctx, String path, ImageView into) {
        // A null fragment, or one without a context, is skipped. Glide exceptions are swallowed
        // without a trace, and an empty path is not checked here.
        if (ctx == null || ctx.getContext() == null) {
            return;
        }
        try {
            RequestOptions requestOptions = new RequestOptions().error(R.drawable.wd_touxiang);
            Glide.with(ctx).load(APPUtils.getImgUrl(path)).apply(requestOptions).into(into);

        } catch (Exception e) {
        }
    }

    public static void loadRoundImg(ImageView iv, String url) {
        try {
            if (url != null) {
                // The url goes through APPUtils.getImgUrl here and then again inside
                // loadIntoCircle.
                loadIntoCircle(App.mContext, APPUtils.getImgUrl(url), iv);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadImg(Context context, ImageView iv, Integer resId) {
        try {
            // Loads a drawable resource id; Glide handles resource ids without getImgUrl.
            Glide.with(context).load(resId).into(iv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Bitmap readBitMap(Context context, int resId) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        // RGB_565 stores 2 bytes per pixel and no alpha, so a 100x100 image takes 20,000 bytes
        // instead of 40,000 with ARGB_8888.
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        opt.inPurgeable = true;
        opt.inInputShareable = true;
        //获取资源图片
        InputStream is = context.getResources().openRawResource(resId);
        try {
            // decodeStream returns null when the resource cannot be decoded; the finally block
            // closes the stream either way and ignores close errors.
            return BitmapFactory.decodeStream(is, null, opt);
        } finally {
            try {
                is.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * 保存图片到本地，并且通知图库刷新
     *
     * @param bmp
     * @return
     */
    public static String savePictureToLocal(Context context, Bitmap bmp) throws IOException {
        // An IOException from opening or writing the file propagates to the caller, and the media
        // scan broadcast is then never sent.
        File file = createImageFile();
        FileOutputStream out = new FileOutputStream(file);
        BufferedOutputStream bos = new BufferedOutputStream(out);
        try {
            // PNG is lossless, so Bitmap.compress ignores the quality value 80.
            bmp.compress(Bitmap.CompressFormat.PNG, 80, bos);
            bos.flush();
        } finally {
            // Closing the buffered stream also closes the underlying FileOutputStream.
            bos.close();
        }
        // 通知图库更新
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(file);
        mediaScanIntent.setData(contentUri);
        // The scan broadcast lets the gallery index the new file; the returned value is its
        // absolute path.
        context.sendBroadcast(mediaScanIntent);
        return file.getAbsolutePath();
    }

    /**
     * 选取图片
     *
     * @param requestCode 请求码
     */
    public static void selectPicture(Activity activity, int requestCode) {
        try {
            // ACTION_PICK on the external image collection, restricted to image MIME types, is
            // wrapped in a chooser with no title. The picked image comes back in the Activity's
            // onActivityResult under requestCode.
            Intent picture = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            picture.setType("image/*");
            Intent chooser = Intent.createChooser(picture, null);
            if (activity != null) {
                activity.startActivityForResult(chooser, requestCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开相机拍照
     *
     * @param requestCode 请求码
     * @return 返回照相机生成的图片
     */
    public static File takePhoto(Activity activity, int requestCode) {
        File imgFile = null;
        try {
            // The file is created first so that its path can be stored in the new media-store row.
            // The camera writes to that row's content URI, which is passed as EXTRA_OUTPUT.
            imgFile = ImageUtil.createImageFile();
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.DATA, imgFile.getAbsolutePath());
            Uri imageTakeuri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            Intent imageTake = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            imageTake.putExtra(MediaStore.EXTRA_OUTPUT, imageTakeuri);
            if (activity != null) {
                activity.startActivityForResult(imageTake, requestCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Exceptions in any step are printed, and the file is still returned; it is null when
        // createImageFile itself threw.
        return imgFile;
    }

    /**
     * At the call site T is inferred as RuntimeException. The cast is erased at runtime, so the
     * original Throwable is thrown unchanged and never wrapped. The RuntimeException return type
     * only lets callers write throw sneakyThrow(e); the method never returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Callback for the loadOnly methods: success carries the decoded bitmap, and failed() is
     * called when Glide reports a load failure.
     */
    public interface DownOnlyListener {
        void success(Bitmap bitmap);

        void failed();
    }

}
