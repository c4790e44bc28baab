/*
 * Shows a progress dialog in the ACPLDialog style whose only content is a FlowerView sized 100 dp
 * square. Builder collects the direction and the two colours, and build hands them to the private
 * constructor. While the view is attached, it posts a tick every STEP_MS that moves the leading
 * petal one place and redraws. onDraw colours each of the twelve petals by how many steps it
 * trails the leading one.
 */
package com.sysazo.flix.player.load;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

import com.sysazo.flix.player.R;

/**
 * Progress dialog showing a turning flower of petals: the leading petal in the theme colour, the
 * ones behind it fading to the fade colour, moving one petal a step in the chosen direction.
 */
public class ACProgressFlower extends Dialog {
    private static final int PETALS = 12;
    /**
     * Integer division gives 83 ms, so a full turn of twelve steps takes 996 ms rather than
     * exactly one second.
     */
    private static final long STEP_MS = 1000 / PETALS;

    private ACProgressFlower(Builder builder) {
        super(builder.context, R.style.ACPLDialog);
        float density = builder.context.getResources().getDisplayMetrics().density;
        // Converts 100 dp to pixels; at density 2.0 the square is 200 px.
        int size = Math.round(100 * density);
        setContentView(new FlowerView(builder), new ViewGroup.LayoutParams(size, size));
    }

    public static class Builder {
        private final Context context;
        /**
         * Only DIRECT_CLOCKWISE turns clockwise; any other value makes the flower turn the other
         * way.
         */
        private int direction = ACProgressConstant.DIRECT_CLOCKWISE;
        private int themeColor = Color.WHITE;
        private int fadeColor = Color.DKGRAY;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder direction(int direction) {
            this.direction = direction;
            return this;
        }

        public Builder themeColor(int themeColor) {
            this.themeColor = themeColor;
            return this;
        }

        public Builder fadeColor(int fadeColor) {
            this.fadeColor = fadeColor;
            return this;
        }

        public ACProgressFlower build() {
            return new ACProgressFlower(this);
        }
    }

    /** Draws the petals on a dark rounded square and advances the leading petal while attached. */
    private static class FlowerView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF rect = new RectF();
        private final boolean clockwise;
        private final int themeColor;
        private final int fadeColor;
        private int head;
        private final Runnable tick = new Runnable() {
            @Override
            public void run() {
                // Adding PETALS - 1 instead of subtracting 1 keeps the remainder non-negative, so
                // turning the other way from head 0 gives 11, not -1.
                head = (head + (clockwise ? 1 : PETALS - 1)) % PETALS;
                invalidate();
                // The tick reposts itself, so the loop runs until removeCallbacks in
                // onDetachedFromWindow stops it.
                postDelayed(this, STEP_MS);
            }
        };

        FlowerView(Builder builder) {
            super(builder.context);
            clockwise = builder.direction == ACProgressConstant.DIRECT_CLOCKWISE;
            themeColor = builder.themeColor;
            fadeColor = builder.fadeColor;
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            // The first step waits one STEP_MS, so the first frame draws with head at 0.
            postDelayed(tick, STEP_MS);
        }

        @Override
        protected void onDetachedFromWindow() {
            // Without this, the self-reposting tick would keep posting after the dialog's view has
            // gone.
            removeCallbacks(tick);
            super.onDetachedFromWindow();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float w = getWidth(), h = getHeight(), side = Math.min(w, h);
            paint.setColor(Color.argb(200, 0, 0, 0));
            rect.set(0, 0, w, h);
            canvas.drawRoundRect(rect, side / 8, side / 8, paint);
            // On a 200 px side, petals reach from 30 px to 70 px from the centre and are 14 px
            // wide.
            float outer = side * 0.35f, inner = side * 0.15f, half = side * 0.035f;
            // The petal rect lies straight above the origin; after the translate it points up from
            // the centre, and each pass rotates the canvas 30 degrees for the next petal.
            rect.set(-half, -outer, half, -inner);
            canvas.save();
            canvas.translate(w / 2, h / 2);
            for (int i = 0; i < PETALS; i++) {
                // Steps behind the leading petal, against the direction of travel.
                int behind = ((clockwise ? head - i : i - head) + PETALS) % PETALS;
                // t runs from 0 for the leading petal (theme colour) to 1 for the one eleven steps
                // behind (exactly the fade colour).
                paint.setColor(blend(themeColor, fadeColor, behind / (float) (PETALS - 1)));
                canvas.drawRoundRect(rect, half, half, paint);
                canvas.rotate(360f / PETALS);
            }
            // Undoes the translate and the twelve rotations, which add up to a full 360 degrees.
            canvas.restore();
        }

        private static int blend(int from, int to, float t) {
            // Interpolates each channel, alpha included, on its own; white to DKGRAY at t = 0.5
            // gives round(255 + (68 - 255) * 0.5) = 162 per colour channel.
            return Color.argb(
                    Math.round(Color.alpha(from) + (Color.alpha(to) - Color.alpha(from)) * t),
                    Math.round(Color.red(from) + (Color.red(to) - Color.red(from)) * t),
                    Math.round(Color.green(from) + (Color.green(to) - Color.green(from)) * t),
                    Math.round(Color.blue(from) + (Color.blue(to) - Color.blue(from)) * t));
        }
    }
}
