/*
 * RecyclerView asks the factory for one EdgeEffect per edge. Each effect keeps the direction it
 * was made for and shifts the whole RecyclerView with setTranslationX, alongside the default edge
 * effect.
 */
package qiji.lz.util;

import android.widget.EdgeEffect;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Edge effect for horizontal lists: pulling past an edge shifts the list with the pull, and
 * releasing it slides the list back.
 */
public class BounceEdgeEffectFactory extends RecyclerView.EdgeEffectFactory {

    @NonNull
    @Override
    protected EdgeEffect createEdgeEffect(@NonNull final RecyclerView view, final int direction) {
        return new EdgeEffect(view.getContext()) {
            @Override
            public void onPull(float deltaDistance, float displacement) {
                super.onPull(deltaDistance, displacement);
                // A pull past the left edge moves the list right, past the right edge moves it left.
                float sign = direction == DIRECTION_RIGHT ? -1f : 1f;
                // deltaDistance is a fraction of the width. For example, a 1080-pixel list pulled
                // 0.1 at the left edge moves 1080 * 0.1 / 4 = 27 pixels right, and successive
                // pulls add up.
                view.setTranslationX(view.getTranslationX() + sign * deltaDistance * view.getWidth() / 4);
            }

            @Override
            public void onRelease() {
                super.onRelease();
                // Animates back to 0 from wherever the accumulated pulls left it, whichever edge
                // was pulled.
                view.animate().translationX(0f).start();
            }
        };
    }
}
