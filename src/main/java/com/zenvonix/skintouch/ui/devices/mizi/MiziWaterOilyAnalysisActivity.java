/*
 * Turns water and oil readings from up to five test places into analysis, explanation, question
 * and advice text. onCreate reads the test list from the intent and the user's skin type. It then
 * runs analyze, which fills the text fields, before bindViews and fillViews, because fillViews
 * shows those fields. analyze picks one record per place (11 to 15), gets a result text for each
 * place that has one, and combines all five water and all five oil averages into composite values.
 * The composite values then drive the remaining texts.
 */
package com.zenvonix.skintouch.ui.devices.mizi;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvonix.cblib.common.analysis.skin.ComplexScoreCalculator;
import com.zenvonix.cblib.common.analysis.skin.QuestionAdvisor;
import com.zenvonix.cblib.common.analysis.skin.SkinLevelEvaluator;
import com.zenvonix.cblib.common.model.TestData;
import com.zenvonix.cblib.common.model.User;
import com.zenvonix.cblib.common.utils.ImageTypeFormatter;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.skintouch.R;
import com.zenvonix.skintouch.ui.base.BaseActivity;
import com.zenvonix.skintouch.ui.common.BaseApplication;
import com.zenvonix.skintouch.ui.common.widget.CustomLinearLayout;

import java.util.ArrayList;

public class MiziWaterOilyAnalysisActivity extends BaseActivity {
    private static final String logTag = MiziWaterOilyAnalysisActivity.class.getSimpleName();
    /**
     * Composite oil and water values from computeComplex; they are the inputs for every text on
     * the screen.
     */
    float complexOil;
    float complexWater;
    private CustomLinearLayout customLayout;
    private ViewGroup headView;
    private LayoutInflater inflater;
    private TextView mAnalysisView;
    private LinearLayout mContentView;
    private TextView mExplainView;
    private TextView mQuestion;
    private TextView mSuggestView;
    private ArrayList<Integer> mTestDataIndexes;
    private ArrayList<TestData> mTestDataList;
    private String mQuestionk;
    private int itemIndex = -1;
    private Button mRecommendButton;
    private String analysisText = "";
    private String explainText = "";
    private String suggestText = "";
    private String skinType = "";
    /**
     * Each place keeps this preset text unless analyze finds data for that place.
     */
    private String place11Result = "良好";
    private String place13Result = "良好";
    private String place14Result = "良好";
    private String place12Result = "良好";
    private String place15Result = "良好";
    User user;
    SkinLevelEvaluator analyzer = new SkinLevelEvaluator();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // analyze iterates this list, so the intent must carry a non-null list under
        // "hashMapData".
        this.mTestDataList = getIntent().getParcelableArrayListExtra("hashMapData");
        this.mTestDataIndexes = getIntent().getIntegerArrayListExtra("indexes");
        this.user = BaseApplication.getInstance().findUser();
        // findUser must return a user, because its skin type is read here.
        this.skinType = this.user.getSkin();
        setContentView(R.layout.activity_water_oily_analysis);
        this.inflater = getLayoutInflater();
        // Runs before the views are bound and filled so the text fields are ready for fillViews.
        analyze();
        bindViews();
        fillViews();
    }

    private void bindViews() {
        this.headView = (ViewGroup) findViewById(R.id.head_view);
        this.mContentView = (LinearLayout) findViewById(R.id.content_view);
        this.mAnalysisView = (TextView) findViewById(R.id.analysis_text);
        this.mExplainView = (TextView) findViewById(R.id.tv_explain);
        this.mQuestion = (TextView) findViewById(R.id.tv_question);
        this.mSuggestView = (TextView) findViewById(R.id.tv_suggest);
        this.customLayout = new CustomLinearLayout(this);
        this.mRecommendButton = (Button) findViewById(R.id.recommend_btn);
        this.mRecommendButton.setOnClickListener(new RecommendClickListener(this));
    }

    private void fillViews() {
        this.mAnalysisView.setText(this.analysisText);
        this.mExplainView.setText(this.explainText);
        this.mQuestion.setText(this.mQuestionk);
        this.mSuggestView.setText(this.suggestText);
    }

    private void analyze() {
        float water11 = 0.0f;
        float oil11 = 0.0f;
        float water14 = 0.0f;
        float oil14 = 0.0f;
        float water13 = 0.0f;
        float oil13 = 0.0f;
        float water12 = 0.0f;
        float oil12 = 0.0f;
        float water15 = 0.0f;
        float oil15 = 0.0f;
        TestData T11data = null;
        TestData T12data = null;
        TestData T13data = null;
        TestData T14data = null;
        TestData T15data = null;
        // If two records share a place, the later one wins. Places other than 11 to 15 are
        // ignored.
        for (int i = 0; i < this.mTestDataList.size(); i++) {
            TestData testData = this.mTestDataList.get(i);
            switch (testData.getTestPlace()) {
                case 11:
                    T11data = testData;
                    break;
                case 12:
                    T12data = testData;
                    break;
                case 13:
                    T13data = testData;
                    break;
                case 14:
                    T14data = testData;
                    break;
                case 15:
                    T15data = testData;
                    break;
            }
        }
        // A missing place keeps water and oil at 0 and its preset result text, and those zeros
        // still go into computeComplex below.
        if (T11data != null) {
            water11 = T11data.getAvgValue().getWater();
            oil11 = T11data.getAvgValue().getOil();
            this.place11Result = ComplexScoreCalculator.getInstance().getAnalysis(water11, oil11);
        }
        if (T14data != null) {
            water14 = T14data.getAvgValue().getWater();
            oil14 = T14data.getAvgValue().getOil();
            this.place14Result = ComplexScoreCalculator.getInstance().getAnalysis(water14, oil14);
        }
        if (T13data != null) {
            water13 = T13data.getAvgValue().getWater();
            oil13 = T13data.getAvgValue().getOil();
            this.place13Result = ComplexScoreCalculator.getInstance().getAnalysis(water13, oil13);
        }
        if (T12data != null) {
            water12 = T12data.getAvgValue().getWater();
            oil12 = T12data.getAvgValue().getOil();
            this.place12Result = ComplexScoreCalculator.getInstance().getAnalysis(water12, oil12);
        }
        if (T15data != null) {
            water15 = T15data.getAvgValue().getWater();
            oil15 = T15data.getAvgValue().getOil();
            this.place15Result = ComplexScoreCalculator.getInstance().getAnalysis(water15, oil15);
        }
        // Both composite calls take the places in the order 11, 14, 13, 12, 15.
        this.complexWater = ComplexScoreCalculator.getInstance().computeComplex(water11, water14, water13, water12, water15);
        Logger.debug(logTag, this.complexWater + "");
        this.complexOil = ComplexScoreCalculator.getInstance().computeComplex(oil11, oil14, oil13, oil12, oil15);
        Logger.debug(logTag, this.complexOil + "");
        this.analysisText = ComplexScoreCalculator.getInstance().getAnalysis(this.complexWater, this.complexOil);
        Logger.debug(logTag, this.analysisText + "");
        this.explainText = ComplexScoreCalculator.getInstance().getExplanation(this.complexWater, this.complexOil);
        // The stored skin type is converted to Chinese and then to English, and getAdvice uses the
        // English form.
        String skinType_CN = ImageTypeFormatter.toChinese(this.skinType);
        String skinType_EN = ImageTypeFormatter.toEnglish(skinType_CN);
        // These two scores are computed only for the debug log below.
        int complexWaterScore = ComplexScoreCalculator.getInstance().getWaterScore(this.complexWater);
        int complexOilScore = ComplexScoreCalculator.getInstance().getOilScore(this.complexOil);
        QuestionAdvisor advisor = new QuestionAdvisor();
        // Question and advice come from the composite values, not from the per-place results.
        String question = advisor.getQuestion(this.complexWater, this.complexOil);
        String advise = advisor.getAdvice(skinType_EN, this.complexWater, this.complexOil);
        this.mQuestionk = question;
        this.suggestText = advise;
        Logger.debug(logTag, "mComplexWater=" + this.complexWater);
        Logger.debug(logTag, "mComlexOil=" + this.complexOil);
        Logger.debug(logTag, "waterScore=" + complexWaterScore);
        Logger.debug(logTag, "oilScore=" + complexOilScore);
        Logger.debug(logTag, "question=" + question);
        Logger.debug(logTag, "advise=" + advise);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
