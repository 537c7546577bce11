/*
 * Builds the score header shown above an analysis list. From the given detection sections it
 * computes one full score and shows it as digit drawables beside a text view, along with a
 * percentage explanation line and the previous score. The constructor inflates the layout and runs
 * the whole update once; after that, callers only adjust visibility or centering. Digit images are
 * resolved by resource name, and two-digit scores take a color set chosen by the result level. A
 * fallback image is used when a name is missing, and the computed score is saved to app
 * preferences after the previous score is read.
 */
package com.zenvonix.detection.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvonix.cblib.common.enums.TestDeviceType;
import com.zenvonix.cblib.common.utils.AppPrefs;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.utils.GeneralUtil;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.cblib.mirror.common.enums.GroupDataDimension;
import com.zenvonix.detection.R;
import com.zenvonix.detection.analysis.AnalysisResultMapper2;
import com.zenvonix.detection.data.CacheManagerProvider;
import com.zenvonix.detection.data.DetectionPresenter;
import com.zenvonix.detection.enums.AnalysisResultLevel;
import com.zenvonix.detection.model.CommonAnalysisImpl;
import com.zenvonix.detection.model.DataMode;
import com.zenvonix.detection.model.DetDataSectionMode;
import com.zenvonix.detection.model.DetTrackDataMode;
import com.zenvonix.detection.model.ResultScoreAnalysis;

import java.util.ArrayList;
import java.util.List;

public class ScoreHeaderView {
        
    private final String logTag = ScoreHeaderView.class.getSimpleName();
    
    private View headerView;
    private View testLayout;
    private TextView mainResultView;
    private TextView lastResultView;
    private TextView scoreExplainView;
    
    /**
     * GroupDimensionAll when several sections are given, otherwise the single section's type; its
     * value keys the cached score percentage lookup.
     */
    private GroupDataDimension groupDimension;
    private ResultScoreAnalysis scoreAnalysis = new ResultScoreAnalysis();
    private AnalysisResultMapper2 levelCalculator = new AnalysisResultMapper2();
    /**
     * Starts at middle level and is recomputed only for scores from 10 to 99.
     */
    private AnalysisResultLevel resultLevel = AnalysisResultLevel.AnalysisResultMiddleLevel;
    private DetectionPresenter lastScoreStore;
    private Context context;
    private List<DetDataSectionMode> sectionModes;
    /**
     * Taken from the first section; the Mizi device type hides the previous-score line.
     */
    private TestDeviceType deviceType;
    
    public ScoreHeaderView(Context context, List<DetDataSectionMode> sections) {
        this.context = context;
        this.sectionModes = sections;
        this.lastScoreStore = new DetectionPresenter(context, null);
        // With null or empty sections the constructor returns before inflating, so every view
        // field stays null and getHeaderView returns null.
        if(sections == null || sections.size() == 0) {
            return;
        }
        if(sections.size() > 1) {
            groupDimension = GroupDataDimension.GroupDimensionAll;
        }
        else {
            groupDimension = sections.get(0).getSectionType();
        }
        this.deviceType = sections.get(0).getDevice();
        headerView = LayoutInflater.from(context).inflate(R.layout.listview_header_analysis, null);
        testLayout = headerView.findViewById(R.id.header_analysis_test_layout);
        mainResultView = (TextView)headerView.findViewById(R.id.main_test_result);
        lastResultView = (TextView)headerView.findViewById(R.id.main_last_test_result);
        scoreExplainView = (TextView)headerView.findViewById(R.id.header_analysis_score_explain);
        // Runs only after all text views are bound, since it writes to each of them.
        updateScoreViews();
    }
    
    /**
     * 更新界面总分
     */
    private void updateScoreViews() {
        if(sectionModes!=null && sectionModes.size()>0) {
            ArrayList<Integer> scores = new ArrayList<Integer>();
            for (DetDataSectionMode section : sectionModes) {
                DataMode sec = (DetTrackDataMode) section;
                // Only positive section scores feed the total; zero or negative ones are left out
                // of the list.
                if(sec.getScore()>0) {
                    scores.add(sec.getScore());
                }
            }
            int score = scoreAnalysis.calculateFullScoreWith(scores);
            setScoreDrawables(score);
            String text = CommonAnalysisImpl.instance().getScoreText(score+"");
            // Percentage for this score within the group dimension, taken from the cache manager;
            // it replaces the # placeholder in the explanation text.
            int commentParam = CacheManagerProvider.getCacheManager().getScorePercent(groupDimension.getValue(), score);
            // The explanation line is visible only for logged-in users and is hidden otherwise.
            if(GeneralUtil.isLoggedIn()) {
                scoreExplainView.setText(AppUtils.getString2(R.string.mirror_result_score_pk).replace("#", String.valueOf(commentParam)));
                scoreExplainView.setVisibility(View.VISIBLE);
            }
            else {
                scoreExplainView.setVisibility(View.GONE);
            }
            // 获取上一次的总体评分
            int lastScore = lastScoreStore.getLastFullScore();
            // Shown only when a previous score exists (not -1), the user is logged in and the
            // device is not Mizi; for example, a lastScore of 72 replaces # in the template with
            // 72.
            if(lastScore != -1 && GeneralUtil.isLoggedIn()
                    && (deviceType != TestDeviceType.TestDeviceTypeMizi)) {
                lastResultView.setText(AppUtils.getString2(R.string.main_last_test_score).
                        replace("#", String.valueOf(lastScore)));
                lastResultView.setVisibility(View.VISIBLE);
            }
            else {
                lastResultView.setVisibility(View.GONE);
            }
            //保存总体评分
            AppPrefs.saveInt("key_mirror_last_full_score", score);
            Logger.info(logTag, "ScoreText = " + text);
            Logger.info(logTag, "FullScore = " + score);
        }
    }
    
    /**
     * 获取头部View
     */
    public View getHeaderView() {
        return headerView;
    }
    
    public View getTestLayout() {
        return testLayout;
    }
    
    /**
     * 修改Layout布局使测试信息居中
     */
    public void centerTestLayout() {
        // Reuses the test layout's existing RelativeLayout params, adds horizontal centering and
        // reapplies them so the new rule takes effect.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)testLayout.getLayoutParams();
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        testLayout.setLayoutParams(layoutParams);
        // postInvalidate can be called from any thread and queues the redraw on the UI thread.
        headerView.postInvalidate();
    }
    
    private int getUnitDigit(int score) {
        // Ones digit for the 10 to 99 branch; for example, 42 gives 2.
        return score % 10;
    }
    
    /**
     * Lets callers override the visibility that updateScoreViews chose for the previous-score
     * line.
     */
    public void setLastResultVisibility(int visibility) {
        lastResultView.setVisibility(visibility);
    }
    
    private int getDrawableId(String drawable) {
        // Looks up a drawable by name in this app's package; getIdentifier returns 0 when none
        // exists, and low_00 is used instead, for example when a negative score produces the name
        // low_0-3.
        int id = AppUtils.getResources().getIdentifier(drawable, "drawable", context.getPackageName());
        return id == 0 ? R.drawable.low_00 : id;
    }
    
    /**
     * Lays three digit drawables side by side at 80% size; for example, three 50-pixel-wide images
     * give a 120-pixel-wide bitmap whose height comes from the first image alone. Returns null if
     * any drawable is null, and each drawable must be a BitmapDrawable for the casts to succeed.
     */
    private Bitmap composeScoreBitmap(Drawable a, Drawable b, Drawable c) {
        if (a != null && b != null && c != null) {
            Bitmap result = null;
            float scaleSmall = 0.8f;
            int aw = (int) (a.getIntrinsicWidth() * scaleSmall);
            int bw = (int) (b.getIntrinsicWidth() * scaleSmall);
            int cw = (int) (c.getIntrinsicWidth() * scaleSmall);
            int ah = (int) (a.getIntrinsicHeight() * scaleSmall);
            result = Bitmap.createBitmap(aw + bw + cw, ah, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            canvas.drawBitmap(scaleBitmap(((BitmapDrawable)a).getBitmap(), scaleSmall), 0, 0, new Paint());
            canvas.drawBitmap(scaleBitmap(((BitmapDrawable)b).getBitmap(), scaleSmall), aw, 0, null);
            canvas.drawBitmap(scaleBitmap(((BitmapDrawable)c).getBitmap(), scaleSmall), aw + bw, 0, null);
            canvas.save();
            canvas.restore();
            return result;
        } else {
            return null;
        }
    }
    
    private int getTensDigit(int score) {
        // Tens digit for the 10 to 99 branch; for example, 42 gives 4.
        return score / 10;
    }
    
    /**
     * Returns a new filtered bitmap scaled by the matrix; a null input gives null.
     */
    private Bitmap scaleBitmap(Bitmap srcBitmap, float scale) {
        if(srcBitmap == null)
            return null;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        return Bitmap.createBitmap(srcBitmap, 0, 0, srcBitmap.getWidth(), srcBitmap.getHeight(), matrix, true);
    }
    
    /**
     * Places the score images as compound drawables on the main result view; each digit name is a
     * color prefix, then "_0", then the digit.
     */
    private void setScoreDrawables(final int score) {
        // 0~9分
        if(score < 10) {
            // For example, a score of 7 loads low_07 and places it to the right of the text.
            Drawable drawable = AppUtils.getResources().getDrawable(getDrawableId("low_0" + score));
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mainResultView.setCompoundDrawables(null, null, drawable, null);
        }
        else if(score < 100) {   
            // 10~99分
            resultLevel = levelCalculator.wrinkleGradeLevel((float) score);
            int tens = getTensDigit(score);
            int units = getUnitDigit(score);
            Drawable tensDrawable, unitsDrawable;
            if(resultLevel == AnalysisResultLevel.AnalysisResultBadLevel) {
                tensDrawable = ContextCompat.getDrawable(context, getDrawableId("high_0" + tens));  
                unitsDrawable = AppUtils.getResources().getDrawable(getDrawableId("high_0" + units));
            }
            else if(resultLevel == AnalysisResultLevel.AnalysisResultMiddleLevel) {
                tensDrawable = ContextCompat.getDrawable(context, getDrawableId("middle_0" + tens));
                unitsDrawable = ContextCompat.getDrawable(context, getDrawableId("middle_0" + units));
            }
            else {
                tensDrawable = ContextCompat.getDrawable(context, getDrawableId("low_0" + tens));
                unitsDrawable = ContextCompat.getDrawable(context, getDrawableId("low_0" + units));
            }
            // The tens image is shifted 10 pixels right and the units image 10 pixels left,
            // pulling both toward the text between them; for example, 42 at middle level shows
            // middle_04 on the left and middle_02 on the right.
            tensDrawable.setBounds(10, 0, 10 + tensDrawable.getMinimumWidth(), tensDrawable.getMinimumHeight());
            unitsDrawable.setBounds(-10, 0, -10 + unitsDrawable.getMinimumWidth(), unitsDrawable.getMinimumHeight());
            mainResultView.setCompoundDrawables(tensDrawable, null, unitsDrawable, null);
        }
        else {   
            // 100分及以上
            Bitmap bitmap = composeScoreBitmap(ContextCompat.getDrawable(context, getDrawableId("low_01")),
                    ContextCompat.getDrawable(context, getDrawableId("low_00")),
                    ContextCompat.getDrawable(context, getDrawableId("low_00")));
            // The composed bitmap uses the same three images for every score of 100 or more, so
            // 150 renders exactly like 100; it is shown to the left of the text.
            Drawable drawable = new BitmapDrawable(AppUtils.getResources(), bitmap);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mainResultView.setCompoundDrawables(drawable, null, null, null);
        }
    }
}
