/*
 * Shows an overall detection score as digit images beside a unit label, plus a defeat percentage
 * and the previous score. bindSections combines the positive section scores through
 * ResultScoreAnalysis and renders the result with applyScoreStyle. It then looks up the percentage
 * in PkDataCache and shows the last stored score before saving the new one in AppPrefs. The digit
 * images are drawable resources found by name, and the two-digit style is chosen by band through
 * AnalysisResultMapper2.
 */
package com.zenvonix.detection.result.adapter.analysis;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zenvonix.cblib.common.utils.AppPrefs;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.mirror.common.enums.GroupDataDimension;
import com.zenvonix.detection.R;
import com.zenvonix.detection.analysis.AnalysisResultMapper2;
import com.zenvonix.detection.data.PkDataCache;
import com.zenvonix.detection.enums.AnalysisResultLevel;
import com.zenvonix.detection.model.DetDataSectionMode;
import com.zenvonix.detection.model.DetTrackDataMode;
import com.zenvonix.detection.model.PKData;
import com.zenvonix.detection.model.ResultScoreAnalysis;

import java.util.ArrayList;
import java.util.List;

public class ScoreViewHolder extends RecyclerView.ViewHolder {

    private TextView         scoreView;

    private TextView         unitView;

    private Context context;

    private TextView                        currentDescView;

    private ResultScoreAnalysis             analysis   = new ResultScoreAnalysis();

    private AnalysisResultMapper2           calculator = new AnalysisResultMapper2();

    private TextView                        lastDescView;

    /**
     * Holds the band of the last two-digit score; scores below 10 or from 100 up leave it
     * unchanged.
     */
    private AnalysisResultLevel level      = AnalysisResultLevel.AnalysisResultMiddleLevel;

    public View               itemView;

    public ScoreViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        bindViews(itemView);
    }

    /**
     * Tens digit by integer division: 47 gives 4.
     */
    private int getTens(int score) {
        return (score / 10);
    }

    /**
     * Receives the defeat percentage from bindSections, not the score itself.
     */
    private void showCurrentScore(int score) {
        if (currentDescView != null) {
            currentDescView.setText(String.format(AppUtils.getString2(R.string.analysis_score_desc), score));
        }
    }

    /**
     * A negative stored score hides the line after its text has been set.
     */
    private void showLastScore(int score) {
        if (lastDescView != null) {
            lastDescView.setVisibility(View.VISIBLE);
            lastDescView.setText(String.format(AppUtils.getString2(R.string.analysis_last_score_desc), score));
        }
        if (score < 0) {
            lastDescView.setVisibility(View.INVISIBLE);
        }
    }

    private void showScoreIcon(int score) {
        if (scoreView != null) {
            applyScoreStyle(scoreView, score);
        }
    }

    /**
     * Returns without changes for a null or empty list. Each section is cast to DetTrackDataMode,
     * so every section must be one.
     */
    public void bindSections(List<DetDataSectionMode> sections) {
        if (sections == null || sections.size() == 0) {
            return;
        }
        int score;
        ArrayList<Integer> scores = new ArrayList<Integer>();
        for (DetDataSectionMode section : sections) {
            DetTrackDataMode main = (DetTrackDataMode) section;
            // Zero and negative scores are left out of the combined score.
            if (main.getScore() > 0) {
                scores.add(main.getScore());
            }
        }

        score = analysis.calculateFullScoreWith(scores);

        showScoreIcon(score);
        // A single section uses its own type as the PK index; several sections use the
        // all-dimension value.
        int index = GroupDataDimension.GroupDimensionAll.getValue();
        if (sections.size() == 1) {
            index = sections.get(0).getSectionType().getValue();
        }

        PKData pk = PkDataCache.getInstance().getPkData(index);
        // 50 is shown when the cache has no data for that index.
        int p = 50;
        if (pk != null) {
            // The item list is indexed by score, so it needs an entry at every score that can
            // occur, such as index 73 for a score of 73.
            PKData.PKDataItem item = pk.getDataItems().get(score);
            p = item.getDefeatPercent();
        }
        showCurrentScore(p);
        // The old value is read before the new one is stored, so the line shows the score from the
        // previous bind, and each bind overwrites it.
        int old = AppPrefs.getLastScore();
        showLastScore(old);
        AppPrefs.setLastScore(score);
    }

    private void bindViews(View itemView) {
        context = itemView.getContext();
        scoreView = (TextView) itemView.findViewById(R.id.tvScore);
        unitView = (TextView) itemView.findViewById(R.id.tv_score_unit);
        currentDescView = (TextView) itemView.findViewById(R.id.tv_current_score_desc);
        lastDescView = (TextView) itemView.findViewById(R.id.tv_last_score_desc);
    }

    /**
     * Picks images by range. Below 10, one digit goes on the right in the low style, so 7 loads
     * low_07. From 10 to 99, the tens go on the left and the units on the right in the band's
     * style, so 47 in the middle band loads middle_04 and middle_07. At 100 and above, one
     * composed bitmap goes on the left, and it is the same for every such score. Each branch also
     * sets the unit label color to match.
     */
    private void applyScoreStyle(TextView view, int score) {
        if (score < 10) {
            Drawable drawable1 = ContextCompat.getDrawable(context, getDrawableId("low_0" + score));
            drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
            view.setCompoundDrawables(null, null, drawable1, null);
            unitView.setTextColor(Color.parseColor("#ffe119"));
        } else {
            if (score < 100) {
                level = calculator.threeBandLevel(score);
                int tens = getTens(score);
                int units = getUnits(score);

                Drawable drawable1 = null;
                Drawable drawable2 = null;

                if (level == AnalysisResultLevel.AnalysisResultBadLevel) {
                    drawable1 = ContextCompat.getDrawable(context, getDrawableId("high_0" + tens));
                    drawable2 = ContextCompat.getDrawable(context, getDrawableId("high_0" + units));
                    unitView.setTextColor(Color.parseColor("#ff5652"));
                } else if (level == AnalysisResultLevel.AnalysisResultMiddleLevel) {
                    drawable1 = ContextCompat.getDrawable(context, getDrawableId("middle_0" + tens));
                    drawable2 = ContextCompat.getDrawable(context, getDrawableId("middle_0" + units));
                    unitView.setTextColor(Color.parseColor("#ff9358"));
                } else {
                    drawable1 = ContextCompat.getDrawable(context, getDrawableId("low_0" + tens));
                    drawable2 = ContextCompat.getDrawable(context, getDrawableId("low_0" + units));
                    unitView.setTextColor(Color.parseColor("#ffe119"));
                }
                // The 8 and -8 left edges move the tens image 8 px right and the units image 8 px
                // left compared with a zero origin, which also makes their drawn widths 8 px
                // narrower and 8 px wider.
                drawable1.setBounds(8, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                drawable2.setBounds(-8, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                view.setCompoundDrawables(drawable1, null, drawable2, null);
            } else {
                Drawable drawable1 = ContextCompat.getDrawable(context, getDrawableId("low_01"));
                Drawable drawable2 = ContextCompat.getDrawable(context, getDrawableId("low_00"));
                Drawable drawable3 = ContextCompat.getDrawable(context, getDrawableId("low_00"));
                Bitmap bitmap = buildScoreBitmap(drawable1, drawable2, drawable3);
                BitmapDrawable bitmapDrawable = new BitmapDrawable(AppUtils.getResources(), bitmap);
                bitmapDrawable.setBounds(0, 0, bitmapDrawable.getMinimumWidth(), bitmapDrawable.getMinimumHeight());
                view.setCompoundDrawables(bitmapDrawable, null, null, null);
                unitView.setTextColor(Color.parseColor("#ffe119"));
            }

        }
    }

    /**
     * getIdentifier returns 0 for an unknown name, so any name without a matching drawable
     * resolves to low_00.
     */
    private int getDrawableId(String name) {
        int resId = AppUtils.getResources().getIdentifier(name, "drawable", context.getPackageName());
        if (resId == 0) {
            return R.drawable.low_00;
        }
        return resId;
    }

    /**
     * Lays the three images side by side at 0.6 scale; three 50 px wide, 80 px tall bitmaps give
     * 30 + 30 + 30 = 90 by 48 px. The height comes from left alone. Each drawable must be a
     * BitmapDrawable, or the casts throw.
     */
    private Bitmap buildScoreBitmap(Drawable left, Drawable mid, Drawable right) {
        if (left == null || mid == null || right == null) {
            return null;
        }

        int leftWidth = (int) (left.getIntrinsicWidth() * 0.6F);
        int midWidth = (int) (mid.getIntrinsicWidth() * 0.6F);
        int rightWidth = (int) (right.getIntrinsicWidth() * 0.6F);

        int height = (int) (left.getIntrinsicHeight() * 0.6F);

        int width = leftWidth + midWidth + rightWidth;

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);

        Bitmap leftBitmap = ((BitmapDrawable) left).getBitmap();
        Bitmap midBitmap = ((BitmapDrawable) mid).getBitmap();
        Bitmap rightBitmap = ((BitmapDrawable) right).getBitmap();
        Paint paint = new Paint();
        canvas.drawBitmap(scaleBitmap(leftBitmap, 0.6f), 0, 0, paint);

        canvas.drawBitmap(scaleBitmap(midBitmap, 0.6f), leftWidth, 0, null);

        canvas.drawBitmap(scaleBitmap(rightBitmap, 0.6f), leftWidth + midWidth, 0, null);

        canvas.save();
        canvas.restore();

        return bitmap;
    }

    /**
     * Creates a filtered copy scaled by the matrix; null input gives null.
     */
    private Bitmap scaleBitmap(Bitmap src, float scale) {

        if (src == null)
            return null;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);

        Bitmap scaledBitmap = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);

        return scaledBitmap;
    }

    /**
     * Units digit by remainder: 47 gives 7.
     */
    private int getUnits(int score) {
        return score % 10;
    }
}
