/*
 * Static view-binding helpers that map nullable data onto views: they toggle visibility, set price
 * text, load images through Coil's shared loader, and set the selected state of a tab label. Each
 * helper takes its view as the first parameter. A null view fails Kotlin's parameter check, which
 * throws before anything changes. Blank or null input hides the view: with INVISIBLE where the
 * layout space must stay, and with GONE in setVisible.
 */
package app.ui.util;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.target.ImageViewTarget;

import com.mivavik.fast.view.FastTextView;
import com.mivavik.fast.view.rounded.RoundedImageView;
import com.miravia.aiasst.R;

import app.main.tasks.MainTab;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class BindingUtilsKt {
    public static final void setVisible(View view, boolean visible) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // A hidden view is GONE, so it gives up its layout space.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static final void setPriceText(TextView textView, String price, Boolean withCurrency) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        // A null or blank price blanks the text and uses INVISIBLE, keeping the view's space so
        // neighbouring layout does not shift.
        if (price == null || StringsKt.isBlank(price)) {
            textView.setText(" ");
            textView.setVisibility(View.INVISIBLE);
        } else {
            // Only Boolean.TRUE adds the prefix character. A null or false withCurrency shows the
            // price as given, so "12" with true becomes the prefix followed by "12".
            textView.setText(Intrinsics.areEqual(withCurrency, Boolean.TRUE) ? "\uffe5" + price : price);
            textView.setVisibility(View.VISIBLE);
        }
    }

    public static final void loadImage(ImageView imageView, String url) {
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        if (url == null || StringsKt.isBlank(url)) {
            // Clearing the drawable keeps a reused view from still showing an earlier image when
            // the new url is blank.
            imageView.setImageDrawable(null);
            imageView.setVisibility(View.INVISIBLE);
            return;
        }
        imageView.setVisibility(View.VISIBLE);
        ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
        ImageRequest.Builder builder = new ImageRequest.Builder(imageView.getContext());
        builder.data(url);
        // Setting the target clears the resolved lifecycle, size resolver and scale, so the request
        // resolves them again from the new target.
        builder.target(new ImageViewTarget(imageView));
        // enqueue returns at once, and the image is set on the view later, when the request
        // completes.
        imageLoader.enqueue(builder.build());
    }

    public static final void loadRoundedImage(RoundedImageView roundedImageView, String url) {
        Intrinsics.checkNotNullParameter(roundedImageView, "<this>");
        if (url == null || StringsKt.isBlank(url)) {
            roundedImageView.setImageDrawable(null);
            roundedImageView.setVisibility(View.INVISIBLE);
            return;
        }
        roundedImageView.setVisibility(View.VISIBLE);
        ImageLoader imageLoader = Coil.imageLoader(roundedImageView.getContext());
        ImageRequest.Builder builder = new ImageRequest.Builder(roundedImageView.getContext());
        builder.data(url);
        builder.target(new ImageViewTarget(roundedImageView));
        // Apart from the view type, the only difference from loadImage is this placeholder
        // drawable, which shows while the request is pending.
        builder.placeholder(R.mipmap.ic_chat_role_placeholder);
        imageLoader.enqueue(builder.build());
    }

    public static final void setSelectedState(FastTextView fastTextView, MainTab tab, MainTab selected) {
        Intrinsics.checkNotNullParameter(fastTextView, "<this>");
        Intrinsics.checkNotNullParameter(selected, "selected");
        // A null tab never matches, because selected is checked non-null, so the label is then
        // unselected.
        fastTextView.setSelected(tab == selected);
    }
}
