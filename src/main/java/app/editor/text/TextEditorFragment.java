/*
 * Drives the text-editing toolbar of Bird_ActivityEditor and applies each change to the currently
 * selected text sticker. onCreateView binds the buttons, seek bars and lists, fills the font grid
 * and the colour row, and seeds the input field from the "text" argument. Tool taps go through
 * onClick, which slides the colour panel, font list and text card in and out and stores a tag in
 * the activity's currentAction for applyColorAlpha to pass on. Typing is copied into the selected
 * StickerText by onTextChanged. Most paths cast getActivity(), so the fragment must be hosted by
 * Bird_ActivityEditor.
 */
package app.editor.text;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Layout;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.photoGrid.editor.collageapp.R;
import com.photoGrid.editor.collageapp.Activity.Bird_ActivityEditor;
import com.photoGrid.editor.collageapp.Customview.DottedSeekbar;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

import app.launch.adapter.ColorAdapter;
import app.launch.adapter.ColorPickerAdapter;
import app.launch.data.FontColorRepository;
import app.sticker.StickerText;

public class TextEditorFragment extends Fragment implements View.OnClickListener, TextWatcher {

    public ImageView hideButton;
    public LinearLayout addTextButton, textStyleButton, textAlignButton, textShadowButton, textBackgroundButton, borderButton, textColorButton;
    public AutoCompleteTextView textInput;
    public RelativeLayout textCard;
    public LinearLayout colorPanel;
    public RecyclerView fontList, colorList;

    public ColorSeekBar stickerColorBar;
    public SeekBar colorPickerBar, borderSeekBar, textSizeBar, textSpaceBar;
    public DottedSeekbar shadowColorBar;


    /**
     * Font names loaded from FontColorRepository each time the view is created, and shown in the
     * four-column font grid.
     */
    public String[] fontNames;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragmenttexteditor, container, false);
        textColorButton = (LinearLayout) rootView.findViewById(R.id.llTextColor);
        textStyleButton = (LinearLayout) rootView.findViewById(R.id.llTextstyle);
        textAlignButton = (LinearLayout) rootView.findViewById(R.id.llTextalign);
        textShadowButton = (LinearLayout) rootView.findViewById(R.id.llTextshadow);
        textBackgroundButton = (LinearLayout) rootView.findViewById(R.id.llTextbackground);
        borderButton = (LinearLayout) rootView.findViewById(R.id.llborder);
        addTextButton = (LinearLayout) rootView.findViewById(R.id.llAddText);


        colorPanel = (LinearLayout) rootView.findViewById(R.id.Llcolor);
        fontList = (RecyclerView) rootView.findViewById(R.id.RvFontlist);
        textCard = (RelativeLayout) rootView.findViewById(R.id.Cardtext);
        textInput = (AutoCompleteTextView) rootView.findViewById(R.id.edttext);
        colorList = (RecyclerView) rootView.findViewById(R.id.Rvcolorlist);


        colorPickerBar = (SeekBar) rootView.findViewById(R.id.seekBarColorPicker);

        shadowColorBar = (DottedSeekbar) rootView.findViewById(R.id.seekBarshadowcolor);
        borderSeekBar = (SeekBar) rootView.findViewById(R.id.borderSeekbar);
        textSizeBar = (SeekBar) rootView.findViewById(R.id.seekbartextsize);
        textSpaceBar = (SeekBar) rootView.findViewById(R.id.seekbartextspace);

        hideButton = (ImageView) rootView.findViewById(R.id.imgdown);

        stickerColorBar= (ColorSeekBar) rootView.findViewById(R.id.seekBarstickercolor);

        fontNames = FontColorRepository.getInstance().getFonts(getActivity());



        hideButton.setOnClickListener(this);
        textColorButton.setOnClickListener(this);
        textStyleButton.setOnClickListener(this);
        textAlignButton.setOnClickListener(this);
        textShadowButton.setOnClickListener(this);
        textBackgroundButton.setOnClickListener(this);
        addTextButton.setOnClickListener(this);
        borderButton.setOnClickListener(this);


        shadowColorBar.setDots(new int[]{9, 19, 29});
        shadowColorBar.setDotsDrawable(R.drawable.seekbar_line);


        textSpaceBar.setOnSeekBarChangeListener(new TextSpaceListener(this));

        textSizeBar.setOnSeekBarChangeListener(new TextSizeListener(this));

        shadowColorBar.setOnSeekBarChangeListener(new ShadowListener(this));
        borderSeekBar.setOnSeekBarChangeListener(new BorderListener(this));

        colorPickerBar.setOnSeekBarChangeListener(new ColorPickerListener(this));
        stickerColorBar.setOnColorChangeListener(new StickerColorListener(this));
        fontList.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        fontList.setHasFixedSize(true);
        fontList.setAdapter(new ColorPickerAdapter(getActivity(), fontNames, "Abc"));


        // The colour swatches scroll sideways in a single row.
        colorList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        colorList.setHasFixedSize(true);
        colorList.setAdapter(new ColorAdapter(getActivity(), FontColorRepository.colors));


        // The starting text is set before the watcher is attached, so filling the field here does
        // not overwrite the selected sticker's text. Arguments must be supplied, or getArguments()
        // returns null and this line throws.
        textInput.setText(getArguments().getString("text"));
        textInput.addTextChangedListener(this);
        textInput.setFocusable(true);
        // The fragment opens with the text card shown but the hide arrow gone, since the arrow
        // otherwise appears only after showWithAnimation finishes.
        textCard.setVisibility(View.VISIBLE);
        hideButton.setVisibility(View.GONE);
        return rootView;
    }

    /**
     * Rebuilds the editor's borderColor with a new alpha and sends it to applyStickerColor
     * together with the current action tag. For example, borderColor 0xFF336699 with newAlpha 128
     * gives 0x80336699. Color.argb expects the alpha in the range 0 to 255.
     */
    public void applyColorAlpha(int newAlpha) {

        ((Bird_ActivityEditor) getActivity()).applyStickerColor(Color.argb(newAlpha,
                Color.red(((Bird_ActivityEditor) getActivity()).borderColor),
                Color.green(((Bird_ActivityEditor) getActivity()).borderColor),
                Color.blue(((Bird_ActivityEditor) getActivity()).borderColor)),((Bird_ActivityEditor) getActivity()).currentAction);


    }


    /**
     * Slides a view down and sets it to GONE only when the animation ends, so it still reports
     * VISIBLE while the animation runs. The hide arrow disappears at once.
     */
    public void hideWithAnimation(final View view) {

        hideButton.setVisibility(View.GONE);
        Animation animhide = AnimationUtils.loadAnimation(getActivity(),
                R.anim.bottom_down);
        view.startAnimation(animhide);
        animhide.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
            }
        });
    }

    /**
     * The view is made visible before the slide-up starts so the animation is drawn. The hide
     * arrow comes back only after the animation has finished.
     */
    public void showWithAnimation(final View view) {
        view.setVisibility(View.VISIBLE);
        Animation animshow = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_up);
        view.startAnimation(animshow);
        animshow.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationEnd(Animation animation) {


                hideButton.setVisibility(View.VISIBLE);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationStart(Animation animation) {

            }

        });
    }




    /**
     * Every tap first hides the three colour-related seek bars, so that only the bar chosen in the
     * switch is left showing. It then closes any open panel before the switch opens the one for
     * the tapped tool.
     */
    public void onClick(View v) {
        colorPickerBar.setVisibility(View.GONE);
        shadowColorBar.setVisibility(View.GONE);
        borderSeekBar.setVisibility(View.GONE);

        // For the four colour tools the colour panel is closed without animation. The switch then
        // finds it not visible and plays the slide-up again rather than toggling. For example,
        // tapping shadow while text colour is open swaps the seek bar and replays the panel.
        if ((v.getId() == R.id.llTextColor) ||


                (v.getId() == R.id.llTextbackground) ||
                (v.getId() == R.id.llTextshadow) ||

                (v.getId() == R.id.llborder)) {

            if (colorPanel.getVisibility() == View.VISIBLE) {

                colorPanel.setVisibility(View.GONE);

            }

        } else if (colorPanel.getVisibility() == View.VISIBLE) {
            // Any tool without a colour bar slides the open colour panel away.
            hideWithAnimation(colorPanel);
        }

        // A hide started here leaves the view VISIBLE until its animation ends. So for the style
        // or add-text button the switch below still sees it visible and hides it again, which
        // makes that button toggle the panel closed.
        if (fontList.getVisibility() == View.VISIBLE) {
            hideWithAnimation(fontList);
        }
        if (textCard.getVisibility() == View.VISIBLE) {
            hideWithAnimation(textCard);
        }
        switch (v.getId()) {


            // The tags stored in currentAction here and in the other colour cases are what
            // applyColorAlpha later passes to applyStickerColor.
            case R.id.llTextColor:

                colorPickerBar.setVisibility(View.VISIBLE);
                if (colorPanel.getVisibility() != View.VISIBLE)
                    showWithAnimation(colorPanel);
                else {
                    hideWithAnimation(colorPanel);
                }
                ((Bird_ActivityEditor) getActivity()).currentAction="T_color";

                break;

            case R.id.llTextstyle:
                if (fontList.getVisibility() != View.VISIBLE)
                    showWithAnimation(fontList);
                else {
                    hideWithAnimation(fontList);
                }

                break;


            case R.id.llAddText:

                textInput.setFocusable(true);
                if (textCard.getVisibility() != View.VISIBLE)
                    showWithAnimation(textCard);
                else {
                    hideWithAnimation(textCard);
                }
                break;

            case R.id.llborder:

                borderSeekBar.setVisibility(View.VISIBLE);
                if (colorPanel.getVisibility() != View.VISIBLE)
                    showWithAnimation(colorPanel);
                else {
                    hideWithAnimation(colorPanel);
                }

                ((Bird_ActivityEditor) getActivity()).currentAction="T_bcolor";
                break;



            // The alignment state is kept on the activity, not on the sticker. The next alignment
            // therefore follows the last press, not the selected sticker's current alignment. A
            // state outside 0 to 2 changes nothing.
            case R.id.llTextalign: {
                Bird_ActivityEditor editor = (Bird_ActivityEditor) getActivity();
                try {
                    if (editor.stickerView.getCurrentSticker() == null) {
                        // With no sticker selected the activity's own handler runs instead, and
                        // the alignment state does not advance.
                        editor.onNoStickerSelected();
                    } else {
                        // cycles the alignment state 0 -> 1 -> 2 -> 0
                        int alignState = editor.textAlignState;
                        if (alignState == 0) {
                            editor.textAlignState = 1;
                            // If the selected sticker is not a StickerText this cast throws, and
                            // the catch below only logs it, leaving the state unchanged.
                            StickerText currentSticker = (StickerText) editor.stickerView.getCurrentSticker();
                            currentSticker.alignment = Layout.Alignment.ALIGN_CENTER;
                            currentSticker.resizeText();
                            editor.stickerView.invalidate();
                        } else if (alignState == 1) {
                            editor.textAlignState = 2;
                            ((StickerText) editor.stickerView.getCurrentSticker()).alignment = Layout.Alignment.ALIGN_OPPOSITE;
                            ((StickerText) editor.stickerView.getCurrentSticker()).resizeText();
                            editor.stickerView.invalidate();
                        } else if (alignState == 2) {
                            editor.textAlignState = 0;
                            ((StickerText) editor.stickerView.getCurrentSticker()).alignment = Layout.Alignment.ALIGN_NORMAL;
                            ((StickerText) editor.stickerView.getCurrentSticker()).resizeText();
                            editor.stickerView.invalidate();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }

            case R.id.llTextbackground:
                colorPickerBar.setVisibility(View.VISIBLE);
                if (colorPanel.getVisibility() != View.VISIBLE)
                    showWithAnimation(colorPanel);
                else {
                    hideWithAnimation(colorPanel);
                }
                ((Bird_ActivityEditor) getActivity()).currentAction="T_bgcolor";

                break;

            case R.id.llTextshadow:
                shadowColorBar.setVisibility(View.VISIBLE);
                if (colorPanel.getVisibility() != View.VISIBLE)
                    showWithAnimation(colorPanel);
                else {
                    hideWithAnimation(colorPanel);
                }
                ((Bird_ActivityEditor) getActivity()).currentAction="T_shadowcolor";
                break;


            case R.id.imgdown:
                try {
                    // If hiding the soft keyboard throws, for example with no attached activity,
                    // the error is only logged and the panels are still closed below.
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(textInput.getWindowToken(), 0);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                if ((colorPanel.getVisibility() == View.VISIBLE) ||

                        (fontList.getVisibility() == View.VISIBLE) ||
                        (textCard.getVisibility() == View.VISIBLE)) {
                    // The panels are set to GONE at once, so the down arrow closes everything
                    // without sliding. This includes a panel whose slide-down began earlier in
                    // this call.
                    colorPanel.setVisibility(View.GONE);

                    fontList.setVisibility(View.GONE);
                    textCard.setVisibility(View.GONE);
                }

                break;
        }
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * On each change the whole field, not only the edited range, is copied into the selected text
     * sticker, which is then re-laid out and redrawn. A selected sticker of another kind is left
     * alone. With no sticker selected, the activity's onNoStickerSelected runs.
     */
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Bird_ActivityEditor editor = (Bird_ActivityEditor) getActivity();
        String text = s.toString();
        try {
            if (editor.stickerView.getCurrentSticker() == null) {
                editor.onNoStickerSelected();
            } else if (editor.stickerView.getCurrentSticker() instanceof StickerText) {
                StickerText currentSticker = (StickerText) editor.stickerView.getCurrentSticker();
                currentSticker.text = text;
                currentSticker.resizeText();
                editor.stickerView.invalidate();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void afterTextChanged(Editable s) {

    }

}
