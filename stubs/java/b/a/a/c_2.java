package b.a.a;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for the obfuscated image loader chain c_2.a(ctx).a(resId).a(w, h).a(imageView):
 * hands each step on to Glide.
 */
public class c_2 {
    private final RequestManager manager;
    private RequestBuilder<Drawable> request;

    private c_2(RequestManager manager) { this.manager = manager; }

    public static c_2 a(Context context) { return new c_2(Glide.with(context)); }

    public c_2 a(Integer resId) { request = manager.load(resId); return this; }

    public c_2 a(int width, int height) { request = request.override(width, height); return this; }

    public void a(ImageView view) { request.into(view); }
}
