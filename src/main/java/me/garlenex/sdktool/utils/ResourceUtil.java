/*
 * Looks up this app's resources by name at run time and handles bitmaps: decoding from assets or
 * bytes, recycling bitmaps held by views, and scaling to fill a target size. Each id getter calls
 * getIdentifier with the app's own package and one resource type, so a wrong name gives 0 rather
 * than an error. getString builds on getStringId, and the recycle helpers chain from view to
 * drawable to bitmap.
 */
package me.garlenex.sdktool.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.io.InputStream;

public class ResourceUtil {
    public static int getLayoutId(Context context, String layoutName) {
        // A result of 0 means no resource of that name and type exists in this package.
        return context.getResources().getIdentifier(layoutName, "layout", context.getPackageName());
    }

    public static int getStringId(Context context, String stringName) {
        return context.getResources().getIdentifier(stringName, "string", context.getPackageName());
    }

    public static int getDimenId(Context context, String dimenName) {
        return context.getResources().getIdentifier(dimenName, "dimen", context.getPackageName());
    }

    public static int getAnimId(Context context, String animName) {
        return context.getResources().getIdentifier(animName, "anim", context.getPackageName());
    }

    public static int getDrawableId(Context context, String drawableName) {
        return context.getResources().getIdentifier(drawableName, "drawable", context.getPackageName());
    }

    public static int getStyleId(Context context, String styleName) {
        return context.getResources().getIdentifier(styleName, "style", context.getPackageName());
    }

    public static int getId(Context context, String idName) {
        return context.getResources().getIdentifier(idName, "id", context.getPackageName());
    }

    public static int getColorId(Context context, String colorName) {
        return context.getResources().getIdentifier(colorName, "color", context.getPackageName());
    }

    public static int getArrayId(Context context, String arrayName) {
        return context.getResources().getIdentifier(arrayName, "array", context.getPackageName());
    }

    /**
     * asset资源加载Bitmap
     *
     * @return
     */
    public static Bitmap createBitmap(Context context, String assetPath) {
        AssetManager am = context.getAssets();
        InputStream is = null;
        // If the asset can't be opened, is stays null. decodeStream then returns null, and the
        // close failure in finally is logged.
        try {
            is = am.open(assetPath);
        } catch (Exception ex) {
            LogUtils.e("createBitmap InputStream open Error", ex);
        }
        try {
            // The result is also null when the asset's bytes are not a decodable image.
            return BitmapFactory.decodeStream(is);
        } finally {
            try {
                is.close();
            } catch (Exception ex) {
                LogUtils.e("createBitmap decodeStream Error", ex);
            }
        }
    }

    /**
     * 资源回收
     *
     * @param imageView
     */
    public static void recycleImageView(ImageView imageView) {
        if (imageView != null) {
            Drawable drawable = imageView.getDrawable();
            // The drawable is read before the view is cleared, so its bitmap can still be reached.
            recycleBitmapDrawable(drawable);
            // Clearing the view keeps it from drawing the bitmap that was just recycled.
            imageView.setImageBitmap(null);
            imageView.setImageDrawable(null);
        }
    }

    /**
     * 资源回收
     *
     * @param drawable
     */
    public static void recycleBitmapDrawable(Drawable drawable) {
        // Only a BitmapDrawable holds a bitmap to free here. Other drawable types are left alone.
        if (drawable != null && drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            recycleBitmap(bitmap);
        }
    }

    /**
     * 资源回收
     *
     * @param bitmap
     */
    public static void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            // After recycle, the bitmap can't be drawn or read, so call this only once nothing
            // else still shows it.
            bitmap.recycle();
        }
    }

    public static Bitmap getBitmapFromByte(byte[] bytes) {
        if (bytes != null) {
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } else {
            return null;
        }
    }

    public static String getString(Context context, String stringName) {
        // A missing name gives id 0, and getString(0) throws Resources.NotFoundException.
        return context.getString(getStringId(context, stringName));
    }

    public static String getString(Context context, String stringName, Object... formatArgs) {
        return context.getString(getStringId(context, stringName), formatArgs);
    }

    /**
     * 将原始图片按照CENTER_CROP的模式进行缩放
     *
     * @return
     */
    public static Bitmap CenterCropScaleBitmap(Bitmap source, int width, int height) {
        if (source == null) {
            return null;
        }

        int sourceWidth = source.getWidth();
        int sourceHeight = source.getHeight();

        float scale;
        float dx = 0;
        float dy = 0;

        float scaleWidth = width * 1.0f / sourceWidth;
        float scaleHeight = height * 1.0f / sourceHeight;

        // The larger ratio wins, so the scaled image covers the target on both axes, and the
        // excess is cropped evenly from both sides. Example: 200x100 into 100x100 gives ratios 0.5
        // and 1.0, so scale is 1.0 and dx = (200 - 100) / 2 = 50, which cuts 50 px from each side.
        // Equal ratios take the else branch with no offset.
        if (scaleWidth > scaleHeight) {
            scale = scaleWidth;
            dy = (int) ((sourceHeight * scale - height) / 2);
        } else {
            scale = scaleHeight;
            dx = (int) ((sourceWidth * scale - width) / 2);
        }


        Matrix matrix = new Matrix();
        matrix.preScale(scale, scale);
        // The offsets are in the scaled image, so they shift it after scaling.
        matrix.postTranslate(-dx, -dy);

        // The output is always ARGB_8888, whatever the source config. A target width or height of
        // 0 makes createBitmap throw.
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(result).drawBitmap(source, matrix, null);

        return result;
    }
}
