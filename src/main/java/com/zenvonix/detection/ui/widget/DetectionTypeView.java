/*
 * A row of three light-type tabs (surface, dermis, UV) that maps to the white, polarized and UV
 * image types. A tap goes through onClick, which highlights the tab with selectType and then tells
 * the listener. selectType reuses the list last stored by updateAvailableTypes, so nothing changes
 * until that method has been given a non-null list. How many tabs are visible follows the list
 * size (three, two or one). The indicator bar's left margin and width are worked out from the
 * view's current width.
 */
package com.zenvonix.detection.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvonix.cblib.common.utils.Analytics;
import com.zenvonix.cblib.mirror.common.enums.CBImageType;
import com.zenvonix.detection.R;

import java.util.List;

public class DetectionTypeView extends LinearLayout implements View.OnClickListener{
    public DetectionTypeView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        selectedColor = ContextCompat.getColor(getContext(),R.color.base_color);
        transparentColor = ContextCompat.getColor(getContext(),R.color.transparent);
        // Inflating with this view as the root attaches the layout's children here, so the lookups
        // below find them on the returned view.
        View view = View.inflate(getContext(), R.layout.view_detection_type, this);

        dermisTextView = (TextView) view.findViewById(R.id.tv_light_dermis);
        surfaceTextView = (TextView) view.findViewById(R.id.tv_light_surface);
        uvTextView = (TextView) view.findViewById(R.id.tv_light_uv);
        selectionIndicator = view.findViewById(R.id.view_light_selected);
        //set listeners
        surfaceTextView.setOnClickListener(this);
        dermisTextView.setOnClickListener(this);
        uvTextView.setOnClickListener(this);
    }


    /**
     * Clears all three tabs so that at most one is left selected after updateAvailableTypes picks
     * one.
     */
    private void resetSelection() {
        surfaceTextView.setSelected(false);
        dermisTextView.setSelected(false);
        uvTextView.setSelected(false);
    }

    @Override
    public void onClick(View v) {
        // With no listener set, taps are ignored completely, including the highlight.
        if(lightItemClickListener == null){
            return;
        }


        // Surface maps to white, dermis to polarized and UV to UV; the highlight is applied before
        // the listener is called, so the listener sees the new state.
        if(v.getId() == R.id.tv_light_surface){
            selectType(CBImageType.CBImageTypeOfWhite);
            lightItemClickListener.onLightTypeSelected(CBImageType.CBImageTypeOfWhite);
        }else if(v.getId() == R.id.tv_light_dermis){
            selectType(CBImageType.CBImageTypeOfPolarized);
            lightItemClickListener.onLightTypeSelected(CBImageType.CBImageTypeOfPolarized);
        }else if(v.getId() == R.id.tv_light_uv){
            selectType(CBImageType.CBImageTypeOfUV);
            lightItemClickListener.onLightTypeSelected(CBImageType.CBImageTypeOfUV);
        }
    }

    public void setOnLightItemClickListener(OnLightItemClickListener listener){
        this.lightItemClickListener = listener;
    }

    public interface OnLightItemClickListener{
        void onLightTypeSelected(CBImageType cbImageType);
    }

    int transparentColor;
    int selectedColor;

    /**
     * Holds the caller's list reference; while it is null, selectType does nothing.
     */
    List<CBImageType> availableTypes;
    TextView surfaceTextView;
    TextView dermisTextView;
    TextView uvTextView;
    View selectionIndicator;
    private OnLightItemClickListener lightItemClickListener;

    public DetectionTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public DetectionTypeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @TargetApi(21)
    public DetectionTypeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     *Select a type in current available types, after invoked, the type will be highlighted
     * @param type
     */
    public void selectType(CBImageType type){
        // Passes the stored list back in, so tab visibility is worked out again as well as the
        // highlight.
        updateAvailableTypes(availableTypes, type);
    }

    /**
     * Stores the list and then branches on its size; a size other than 1, 2 or 3 (for example
     * empty) only clears the selection.
     */
    public void updateAvailableTypes(List<CBImageType> availableLights, CBImageType selectedType){
        this.availableTypes = availableLights;
        // A null list is stored and returns before resetSelection, so the previous highlight
        // stays.
        if(this.availableTypes == null){
            return;
        }
        resetSelection();
        // With three tabs the indicator slots are polarized 1, white 2 and UV 3; each branch also
        // sends an analytics event, including for programmatic calls from selectType.
        if(this.availableTypes.size() == 3){
            surfaceTextView.setVisibility(VISIBLE);
            dermisTextView.setVisibility(VISIBLE);
            uvTextView.setVisibility(VISIBLE);
            // A selectedType outside these three, such as null, leaves nothing selected and the
            // indicator where it was.
            if(selectedType == CBImageType.CBImageTypeOfWhite){
                surfaceTextView.setSelected(true);
                moveSelectionIndicator(3,2);
                Analytics.trackEventByRegion(getContext(),"Detection_Preview_epidermis_click");
            }else if(selectedType == CBImageType.CBImageTypeOfPolarized){
                dermisTextView.setSelected(true);
                moveSelectionIndicator(3,1);
                Analytics.trackEventByRegion(getContext(),"Detection_Preview_dermis_click");
            }else if(selectedType == CBImageType.CBImageTypeOfUV){
                uvTextView.setSelected(true);
                moveSelectionIndicator(3,3);
                Analytics.trackEventByRegion(getContext(),"Detection_Preview_UV_click");
            }
        }else if(this.availableTypes.size() == 2){
            // All three tabs are shown before the missing one is hidden, so a tab hidden by an
            // earlier one-type call comes back.
            surfaceTextView.setVisibility(VISIBLE);
            dermisTextView.setVisibility(VISIBLE);
            uvTextView.setVisibility(VISIBLE);
            //if selected type is not the available list, select the first
            if(!this.availableTypes.contains(selectedType)){
                // Falls back to the first entry, e.g. for a list of [UV, white] with polarized
                // requested, UV is selected.
                selectedType = this.availableTypes.get(0);
            }
            //find out the missing light
            CBImageType missingType = findMissingType(this.availableTypes);
            // findMissingType checks white first, then polarized; a list with a duplicate such as
            // [white, white] reports polarized even though UV is also absent.
            if(missingType == CBImageType.CBImageTypeOfWhite){
                surfaceTextView.setVisibility(GONE);
            }else if(missingType == CBImageType.CBImageTypeOfPolarized){
                dermisTextView.setVisibility(GONE);
            }else if(missingType == CBImageType.CBImageTypeOfUV){
                uvTextView.setVisibility(GONE);
            }

            //assume that we will only display with two views
            if(selectedType == CBImageType.CBImageTypeOfWhite){
                surfaceTextView.setSelected(true);
                // White is the left slot when paired with UV and the right slot when paired with
                // dermis.
                if(missingType == CBImageType.CBImageTypeOfPolarized){
                    //Surface and UV, select the left
                    moveSelectionIndicator(2,1);
                }else if(missingType == CBImageType.CBImageTypeOfWhite){
                    //Dermis and UV
                    moveSelectionIndicator(2,1);
                }else {
                    //Surface and Dermis
                    moveSelectionIndicator(2,2);
                }
            }else if(selectedType == CBImageType.CBImageTypeOfPolarized){
                // When present, polarized is the left of the two remaining tabs.
                moveSelectionIndicator(2,1);
                dermisTextView.setSelected(true);
            }else if(selectedType == CBImageType.CBImageTypeOfUV){
                uvTextView.setSelected(true);
                // When present, UV is the right of the two remaining tabs.
                moveSelectionIndicator(2,2);
            }
        }else if(this.availableTypes.size() == 1){
            //hide all views, then show the selected one
            surfaceTextView.setVisibility(GONE);
            // Only the tab for selectedType is shown; the sole list entry is not compared with it
            // here.
            dermisTextView.setVisibility(GONE);
            uvTextView.setVisibility(GONE);
            if(selectedType == CBImageType.CBImageTypeOfWhite){
                surfaceTextView.setVisibility(VISIBLE);
                surfaceTextView.setSelected(true);
            }else if(selectedType == CBImageType.CBImageTypeOfPolarized){
                dermisTextView.setVisibility(VISIBLE);
                dermisTextView.setSelected(true);
            }else if(selectedType == CBImageType.CBImageTypeOfUV){
                uvTextView.setVisibility(VISIBLE);
                uvTextView.setSelected(true);
            }
            moveSelectionIndicator(1, 1);
        }

    }


    /**
     * Move the indicator to select a light
     * @param totalViewCount the number of views in current view group
     * @param index the position of the selected view in current view group, begin with 1.
     */
    private void moveSelectionIndicator(int totalViewCount, int index){
        // The cast requires the indicator's parent in the inflated layout to be a FrameLayout.
        FrameLayout.LayoutParams indiLP = (FrameLayout.LayoutParams)selectionIndicator.getLayoutParams();
        // getWidth is 0 before the first layout, so a call at that point sets a width and margin
        // of 0.
        int width = getWidth();
        int itemWidth = width/(totalViewCount + 1);
        // For width 1000 and three tabs, itemWidth is 250 and slot 2 gets 250 + (250/6)*3 = 250 +
        // 41*3 = 373; for one tab, itemWidth is 500 and the margin is 250, which centres it.
        int leftMargin = itemWidth * (index - 1) + itemWidth/(2 * totalViewCount) * (2*index - 1);
        indiLP.leftMargin = leftMargin;
        indiLP.width = itemWidth;
        selectionIndicator.setLayoutParams(indiLP);
    }

    /**
     * Returns null for a null or empty list; when both white and polarized are present it returns
     * UV, even for a full three-type list.
     */
    private CBImageType findMissingType(List<CBImageType> availableTypes){
        if(availableTypes == null || availableTypes.size() == 0){
            return null;
        }
        if(!availableTypes.contains(CBImageType.CBImageTypeOfWhite)){
            return CBImageType.CBImageTypeOfWhite;
        }
        if(!availableTypes.contains(CBImageType.CBImageTypeOfPolarized)){
            return CBImageType.CBImageTypeOfPolarized;
        }
        return CBImageType.CBImageTypeOfUV;
    }


}
