/*
 * Converts dp to pixels and loads local or remote images into an ImageView through Glide, cropped
 * to rounded corners of a given pixel radius. A null view or url stops the method with a log line.
 * When the Glide call throws, local images fall back to setImageURI, while remote ones post an
 * ImageLoadEvent on the default EventBus for whatever subscriber handles it.
 */
package com.meizu.play.quickgame.utils;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.meizu.play.quickgame.event.ImageLoadEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

public class ViewUtils {

    public static int dpToPx(Context context,float dp) {
        // Adding 0.5 before the int cast rounds to nearest. For example, 10 dp at density 2.75
        // gives 27.5 + 0.5, which is 28 px.
        return (int) (dp* context.getResources().getDisplayMetrics().density + 0.5f);
    }
    public static  void setLocalImage(ImageView image, String url, int roundPixel) {
        if (image == null) {
            Utils.log("ViewUtils","setLocalImage error  image is null");
            return;
        }
        if (url == null) {
            Utils.log("ViewUtils","setLocalImage error url is null");
            return;
        }
        Utils.DebugLog("ViewUtils","url = " + url + " Uri = " + Uri.parse(url));
        // url is treated as a filesystem path, not parsed as a URI, even though the debug line
        // above prints its parsed Uri.
        final File f = new File(url);
        try {
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(roundPixel));
            Glide.with(image.getContext()).load(f).apply(options).into(image);
        }catch (Throwable e){
            // The fallback sets the file URI directly, with no rounded corners.
            image.setImageURI(Uri.fromFile(f));
            Utils.log("ViewUtils","Error Glide,setController exception e ="+e);
        }
    }

    public static  void setNetworkImage(ImageView image,String url,int roundPixel){
    Utils.DebugLog("ViewUtils","setNetWorkImage url = " + url);
        if( image == null){
        Utils.log("ViewUtils","setNetworkImageView error  image is null");
            return;
        }
        if( url == null){
        Utils.log("ViewUtils","setNetworkImageView error url is null");
            return;
        }
        // The prefix test accepts both "http" and "https" URLs and rejects anything else, such as
        // file paths.
        if(!url.startsWith("http")){
        Utils.log("ViewUtils","setNetworkImageView error is not url");
            return;
        }

            try {
                RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(roundPixel));
                Uri uri = Uri.parse(url);
                Glide.with(image.getContext()).load(uri).apply(options).into(image);
            }catch (Throwable e){
                Utils.log("ViewUtils","Error setNetWorkImage,setImageURI exception e ="+e);
                // Carries the url, radius and view so a subscriber can handle the image instead.
                EventBus.getDefault().post(new ImageLoadEvent(url,roundPixel,image));
            }
    }
}
