/*
 * Creates the views of a dynamic form, one row per field, plus the read-only answer rows of a
 * player's detail. Each builder inflates the shared row layout and titles it, adding an asterisk
 * when the field is required. It then fills the row's content area with the widgets for that field
 * type. Radio, select, checkbox and image rows report the user's actions through the passed
 * callback together with the row's position, so answers can be kept by field index. Text, time and
 * works rows carry fixed view ids instead of a callback.
 */
package com.elledor.module_activities.utils;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elledor.module_activities.R;
import com.elledor.module_activities.utils.inter.ActCheckBoxCallBack;
import com.elledor.module_activities.utils.inter.ActImageCallBack;
import com.elledor.module_activities.utils.inter.ActPopupCallBack;
import com.elledor.module_activities.utils.inter.ActRadioButtonCallBack;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.commonlib.entity.act.ActivityViewOptionBean;
import com.elledor.webtv.commonlib.entity.act.PlayerViewResultBean;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Builds the rows of the sign-up form (one per field definition; position = the row's index in the form) and
 * the answer rows of the player detail.
 */
public class ViewUtils {

    /**
     * Only an isRequired of 1 adds the asterisk; null or any other value shows the plain title.
     * The description view is made visible only for non-empty text; otherwise it keeps the
     * layout's own visibility.
     */
    private static View row(Context context, ViewGroup parent, String title, String description, Integer isRequired) {
        // Inflated with attachToRoot false: the parent supplies the layout params, but the caller
        // adds the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.act_view_row, parent, false);
        ((TextView) view.findViewById(R.id.act_view_title)).setText(isRequired != null && isRequired == 1 ? title + " *" : title);
        if (!TextUtils.isEmpty(description)) {
            TextView desc = view.findViewById(R.id.act_view_desc);
            desc.setText(description);
            desc.setVisibility(View.VISIBLE);
        }
        return view;
    }

    private static LinearLayout content(View row) {
        return row.findViewById(R.id.act_view_content);
    }

    /**
     * The id is fixed per field type rather than per row, so a row's value is found by searching
     * inside that row's view.
     */
    private static EditText edit(Context context, int id, String hint) {
        EditText edit = new EditText(context);
        edit.setId(id);
        edit.setHint(hint);
        return edit;
    }

    public static View createRadioView(Context context, ViewGroup parent, String title, List<ActivityViewOptionBean> options, Integer isRequired, final int position, String description, final ActRadioButtonCallBack callBack) {
        View view = row(context, parent, title, description, isRequired);
        RadioGroup group = new RadioGroup(context);
        for (ActivityViewOptionBean option : options) {
            final RadioButton button = new RadioButton(context);
            button.setText(option.getOptionName());
            // Only the newly checked button reports. The button the group unchecks stays silent,
            // so the caller sees the latest choice, always with isChecked true.
            button.setOnCheckedChangeListener((b, checked) -> {
                if (checked) callBack.onRadioChanged(position, button.getText().toString(), true);
            });
            group.addView(button);
        }
        content(view).addView(group);
        return view;
    }

    public static View createSelectView(final Context context, ViewGroup parent, String title, final List<ActivityViewOptionBean> options, Integer isRequired, final int position, final ActPopupCallBack callBack) {
        View view = row(context, parent, title, null, isRequired);
        final TextView select = new TextView(context);
        select.setHint("请选择");
        select.setPadding(0, 16, 0, 16);
        // The names are built when the row is tapped, so later changes to the options list show up
        // in the dialog.
        select.setOnClickListener(v -> {
            final String[] names = new String[options.size()];
            for (int i = 0; i < names.length; i++) names[i] = options.get(i).getOptionName();
            // which is the picked index into names; the chosen text is written into the row before
            // the callback hears it.
            new AlertDialog.Builder(context).setItems(names, (dialog, which) -> {
                select.setText(names[which]);
                callBack.onPopupSelected(position, names[which]);
            }).show();
        });
        content(view).addView(select);
        return view;
    }

    public static View createCheckBoxView(Context context, ViewGroup parent, String title, List<ActivityViewOptionBean> options, Integer isRequired, final int position, String description, final ActCheckBoxCallBack callBack) {
        View view = row(context, parent, title, description, isRequired);
        for (ActivityViewOptionBean option : options) {
            final CheckBox box = new CheckBox(context);
            box.setText(option.getOptionName());
            // Both checking and unchecking report, so the caller can add or remove the option's
            // text; the callback's boolean result is not used.
            box.setOnCheckedChangeListener((b, checked) -> callBack.onCheckBoxChanged(position, box.getText().toString(), checked));
            content(view).addView(box);
        }
        return view;
    }

    public static View createInputView(Context context, ViewGroup parent, String title, String description, Integer isRequired, int position) {
        // Here the description becomes the edit's hint instead of a line under the title.
        View view = row(context, parent, title, null, isRequired);
        content(view).addView(edit(context, R.id.sign_act_edit, description));
        return view;
    }

    public static View createTextAreaView(Context context, ViewGroup parent, String title, String description, Integer isRequired, int position) {
        View view = row(context, parent, title, null, isRequired);
        EditText edit = edit(context, R.id.sign_act_multi_edit, description);
        // Multi-line text with at least three lines visible; the hint again comes from the
        // description.
        edit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        edit.setMinLines(3);
        content(view).addView(edit);
        return view;
    }

    public static View createImageView(Context context, ViewGroup parent, String title, String description, Integer isRequired, final int position, final ActImageCallBack callBack) {
        View view = row(context, parent, title, description, isRequired);
        // The size comes from StringUtils.dp2px for 80, and the delete mark takes a quarter of it
        // by integer division, so 240 gives 60.
        int size = StringUtils.dp2px(context, 80);
        FrameLayout frame = new FrameLayout(context);
        ImageView image = new ImageView(context);
        image.setId(R.id.act_sign_image);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setImageResource(R.drawable.add_image);
        image.setOnClickListener(v -> callBack.onImageClick(position));
        frame.addView(image, new FrameLayout.LayoutParams(size, size));
        ImageView delete = new ImageView(context);
        delete.setId(R.id.act_sign_del);
        delete.setImageResource(R.drawable.img_status_voteon);
        // The delete mark starts hidden and has its own id, so it can be found and shown once a
        // picture is set.
        delete.setVisibility(View.GONE);
        delete.setOnClickListener(v -> callBack.onImageDelete(position));
        frame.addView(delete, new FrameLayout.LayoutParams(size / 4, size / 4));
        content(view).addView(frame);
        return view;
    }

    public static View createTimeView(final Context context, ViewGroup parent, String title, Integer isRequired, int position) {
        View view = row(context, parent, title, null, isRequired);
        final TextView time = new TextView(context);
        time.setId(R.id.text_time);
        time.setHint("请选择时间");
        time.setPadding(0, 16, 0, 16);
        time.setOnClickListener(v -> {
            final Calendar c = Calendar.getInstance();
            // A date dialog opens first, and confirming it opens a time dialog; both start at the
            // current moment, and the field changes only after both are confirmed. Calendar months
            // count from 0, hence m + 1, so month 2 prints as 03. Locale.US keeps the digits
            // ASCII.
            new DatePickerDialog(context, (d, y, m, day) -> new TimePickerDialog(context, (t, h, min) ->
                    time.setText(String.format(Locale.US, "%04d-%02d-%02d %02d:%02d", y, m + 1, day, h, min)),
                    c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true).show(),
                    c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
        });
        content(view).addView(time);
        return view;
    }

    public static View createWorksView(Context context, ViewGroup parent, String title, String description, Integer isRequired, RecyclerView.Adapter adapter, int position) {
        View view = row(context, parent, title, description, isRequired);
        // Two edits with fixed ids and fixed hint texts hold the works' name and introduction.
        content(view).addView(edit(context, R.id.pic_work_name_text, "作品集名称"));
        content(view).addView(edit(context, R.id.pic_work_introduce_text, "作品集介绍"));
        RecyclerView list = new RecyclerView(context);
        // Four grid cells per line; the caller's adapter supplies the items.
        list.setLayoutManager(new GridLayoutManager(context, 4));
        list.setAdapter(adapter);
        content(view).addView(list);
        return view;
    }

    /**
     * One answer of the player's sign-up form; pictures ("image") are shown, other answers as text. Null for a
     * hidden answer (isShow 2) or one without text.
     */
    public static View createResultView(Context context, PlayerViewResultBean result, ViewGroup parent) {
        // isShow is compared as an object, so a null value counts as shown.
        if (TextUtils.isEmpty(result.getResultText()) || Integer.valueOf(2).equals(result.getIsShow())) {
            return null;
        }
        // Answer rows are never marked required, whatever the field was.
        View view = row(context, parent, result.getViewText(), null, 0);
        if ("image".equals(result.getType())) {
            ImageView image = new ImageView(context);
            image.setAdjustViewBounds(true);
            // Glide loads the answer text as the picture's address and fills the view
            // asynchronously.
            Glide.with(context).load(result.getResultText()).into(image);
            content(view).addView(image);
        } else {
            TextView text = new TextView(context);
            // Drops a single trailing comma, so a multi-choice answer a,b, reads a,b.
            text.setText(result.getResultText().replaceAll(",$", ""));
            content(view).addView(text);
        }
        return view;
    }
}
