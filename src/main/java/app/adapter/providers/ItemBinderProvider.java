/*
 * Binds one kind of list row for a provider-based multi-type adapter; the type code given at
 * construction picks both the layout returned by getLayoutId and how convert fills it. convert
 * casts each item to the class its branch expects, such as a string, a file, resource beans, a
 * record, a picked media entry, a height tip or an altimeter result. It then writes text, images
 * or visibility into views looked up by resource id, with images loaded through Glide from the
 * provider's context. getItemViewType reports 1 for every code.
 */
package app.adapter.providers;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.camera.kit.height.AltimeterRetItem;
import com.stark.camera.kit.height.HeightTip;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.bean.RecordBean;

import java.io.File;

import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.ResUtil;
import stark.common.basic.utils.TimeUtil;
import stark.common.bean.StkResBean;
import stark.common.bean.StkResBeanExtraData;

public final class ItemBinderProvider extends BaseItemProvider {

    /**
     * Codes 0 to 7 each have their own branch; any other value binds an altimeter result.
     */
    public final int type;

    public ItemBinderProvider(int type) {
        this.type = type;
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        // The item must be the class its branch casts to, or a ClassCastException is thrown.
        switch (type) {
            case 0:
                baseViewHolder.setText(2131363602, (String) obj);
                return;
            case 1:
                // The thumbnail is loaded from the file's path. The texts show its name, its
                // last-modified time as year-month-day hours:minutes, and its size in a fitting
                // unit with two decimals, e.g. 1536 bytes as 1.50KB.
                File file = (File) obj;
                Glide.with(getContext()).load(file.getPath()).into((ImageView) baseViewHolder.getView(2131362385));
                baseViewHolder.setText(2131363577, file.getName());
                baseViewHolder.setText(2131363554, TimeUtil.timeByPattern(file.lastModified(), "yyyy-MM-dd HH:mm"));
                baseViewHolder.setText(2131363593, ConvertUtils.byte2FitMemorySize(file.length(), 2));
                return;
            case 2:
                baseViewHolder.setText(2131363574, (String) obj);
                return;
            case 3:
                StkResBeanExtraData stkResBeanExtraData = (StkResBeanExtraData) obj;
                Glide.with((Context) this.context).load(stkResBeanExtraData.getThumbUrl()).into((ImageView) baseViewHolder.getView(2131362385));
                baseViewHolder.setText(2131363577, stkResBeanExtraData.getName());
                baseViewHolder.setText(2131363556, stkResBeanExtraData.getDesc());
                return;
            case 4:
                // Thumbnail and name come from the record's wrapped API bean; the second text is
                // the record's own data string.
                RecordBean recordBean = (RecordBean) obj;
                Glide.with((Context) this.context).load(recordBean.getStkApiBean().getThumbUrl()).into((ImageView) baseViewHolder.getView(2131362385));
                baseViewHolder.setText(2131363577, recordBean.getStkApiBean().getName());
                baseViewHolder.setText(2131363554, recordBean.getData());
                return;
            case 5:
                SelectMediaEntity selectMediaEntity = (SelectMediaEntity) obj;
                Glide.with(getContext()).load(selectMediaEntity.getUri()).into((ImageView) baseViewHolder.getView(2131362385));
                // The check view follows the entity's checked flag, and the label shows the
                // duration read from the file path as minutes and seconds.
                baseViewHolder.setVisible(2131362398, selectMediaEntity.isChecked());
                baseViewHolder.setText(2131363603, TimeUtil.getMmss(MediaUtil.getDuration(selectMediaEntity.getPath())));
                return;
            case 6:
                StkResBean stkResBean = (StkResBean) obj;
                Glide.with(getContext()).load(stkResBean.getThumbUrl()).into((ImageView) baseViewHolder.getView(2131362385));
                baseViewHolder.setText(2131363577, stkResBean.getName());
                return;
            case 7:
                HeightTip tip = (HeightTip) obj;
                // The holder's adapter position decides how the tip text is built, so the same tip
                // renders differently on row 0.
                int adapterPosition = baseViewHolder.getAdapterPosition();
                baseViewHolder.setText(2131363604, tip.title);
                baseViewHolder.setImageResource(2131362401, tip.iconRes);
                TextView textView = baseViewHolder.getView(2131363599);
                // the first item has two steps, the others three
                int stepCount = adapterPosition == 0 ? 2 : 3;
                SpanUtils span = SpanUtils.with(textView);
                // On row 0 step 1 pairs the highlighted and tail strings that rows 1 and up use
                // for their step 2, and step 2 uses the pair from their step 3. Rows 1 and up also
                // get a distinct first step, so they show three steps.
                for (int step = 0; step < stepCount; step += 1) {
                    // Numbering starts at 1 and is followed by the enumeration comma.
                    span.append((step + 1) + "、");
                    span.append(ResUtil.getStr(2131886164));
                    if (stepCount == 2) {
                        if (step == 0) {
                            span.append(ResUtil.getStr(2131886163));
                        } else {
                            span.append(ResUtil.getStr(2131886185));
                        }
                    } else if (step == 0) {
                        span.append(ResUtil.getStr(2131886172));
                    } else if (step == 1) {
                        span.append(ResUtil.getStr(2131886163));
                    } else {
                        span.append(ResUtil.getStr(2131886185));
                    }
                    // The colour applies to the segment appended just before it, so only the
                    // middle string of each step turns red, not the number or the shared lead
                    // text.
                    span.setForegroundColor(Color.parseColor("#FF0000"));
                    span.append(", ");
                    if (stepCount == 2) {
                        if (step == 0) {
                            span.append(ResUtil.getStr(2131886184));
                        } else {
                            span.append(ResUtil.getStr(2131886162));
                        }
                    } else if (step == 0) {
                        span.append(ResUtil.getStr(2131886166));
                    } else if (step == 1) {
                        span.append(ResUtil.getStr(2131886184));
                    } else {
                        span.append(ResUtil.getStr(2131886162));
                    }
                    span.appendImage(2131231301);
                    // The blank-line gap is skipped after the last step, so the text ends on the
                    // inline image.
                    if (step != stepCount - 1) {
                        span.append("\n\n");
                    }
                }
                // Builds the text and sets it on the view.
                span.create();
                // The view is shown only on the first row, and GONE also frees its space.
                baseViewHolder.getView(2131364437).setVisibility(adapterPosition == 0 ? View.VISIBLE : View.GONE);
                return;
            default:
                // Any code outside 0 to 7 treats the item as an altimeter result and shows its
                // name and value.
                AltimeterRetItem altimeterRetItem = (AltimeterRetItem) obj;
                baseViewHolder.setText(2131363577, altimeterRetItem.name);
                baseViewHolder.setText(2131363607, altimeterRetItem.value);
        }
    }

    @Override
    public final int getLayoutId() {
        // Codes 0 to 7 each get their own layout; every other code shares the last one, matching
        // the default branch of convert.
        switch (this.type) {
            case 0:
                return 2131559353;
            case 1:
                return 2131559354;
            case 2:
                return 2131559356;
            case 3:
                return 2131559359;
            case 4:
                return 2131559360;
            case 5:
                return 2131559361;
            case 6:
                return 2131559363;
            case 7:
                return 2131559348;
            default:
                return 2131559349;
        }
    }

    @Override
    public final int getItemViewType() {
        // Every code, including unknown ones, reports view type 1.
        switch (this.type) {
            case 0:
                return 1;
            case 1:
                return 1;
            case 2:
                return 1;
            case 3:
                return 1;
            case 4:
                return 1;
            case 5:
                return 1;
            case 6:
                return 1;
            case 7:
                return 1;
            default:
                return 1;
        }
    }
}
