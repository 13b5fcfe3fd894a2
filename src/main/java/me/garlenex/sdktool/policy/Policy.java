/*
 * A lazily created singleton that shows a non-cancelable agreement dialog and remembers consent.
 * showRuleDialog turns the first two links of the HTML into coloured spans that call the listener
 * instead of opening their URLs, then shows the dialog. hasShowRule reads the flag, which only the
 * agree button writes and which defaults to false.
 */
package me.garlenex.sdktool.policy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import me.garlenex.sdktool.utils.ResourceUtil;
import me.garlenex.sdktool.utils.SPUtils;

/**
 * 隐私协议弹窗。text 为 HTML，其中第一个链接打开用户协议（oneClick），第二个打开隐私政策
 * （twoClick）。同意后记录在 SPUtils 中，之后启动不再弹出。
 */
public class Policy {
    /**
     * Stored as a Boolean through SPUtils and read back with a Boolean default, so both sides use
     * the boolean preference calls.
     */
    private static final String KEY_SHOW_RULE = "policy_has_show_rule";

    private static Policy instance;

    public static Policy getInstance() {
        if (instance == null) {
            instance = new Policy();
        }
        return instance;
    }

    /**
     * 之前的启动中是否已同意过协议
     */
    public boolean hasShowRule(Context context) {
        // The cast is needed because SPUtils.get returns Object. The Boolean default makes it read
        // with getBoolean, so the cast holds for a value written by put(true).
        return (Boolean) SPUtils.get(context, KEY_SHOW_RULE, false);
    }

    /**
     * @param linkColor 链接颜色的资源 id
     */
    public void showRuleDialog(final Activity activity, String title, String text, int linkColor, final RuleListener listener) {
        // Resolves the colour resource once; every link span captures this ARGB value.
        final int color = activity.getResources().getColor(linkColor);
        Spanned html = Html.fromHtml(text);
        SpannableStringBuilder message = new SpannableStringBuilder(html);
        URLSpan[] urls = message.getSpans(0, message.length(), URLSpan.class);
        // 按出现顺序替换链接：第一个 -> oneClick，第二个 -> twoClick
        for (int i = 0; i < urls.length && i < 2; i++) {
            // The index is copied into a final flag because onClick runs later and cannot capture
            // i. A third or later link keeps its URLSpan.
            final boolean first = i == 0;
            int start = message.getSpanStart(urls[i]);
            int end = message.getSpanEnd(urls[i]);
            // The URLSpan is removed so that a tap runs only the listener. The new span covers the
            // same start and end.
            message.removeSpan(urls[i]);
            message.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (first) {
                        listener.oneClick();
                    } else {
                        listener.twoClick();
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // super applies the default link underline and colour; the colour is then
                    // replaced with the resource colour.
                    super.updateDrawState(ds);
                    ds.setColor(color);
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // Not cancelable, so back presses and outside taps do not close it; only the two buttons
        // do.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(ResourceUtil.getString(activity, "policy_agree"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // The flag is stored before the listener runs, so a listener that calls
                        // hasShowRule already sees true.
                        SPUtils.put(activity, KEY_SHOW_RULE, true);
                        listener.rule(true);
                    }
                })
                .setNegativeButton(ResourceUtil.getString(activity, "policy_disagree"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // Disagreeing stores nothing, so hasShowRule stays false.
                        listener.rule(false);
                    }
                })
                .create();
        // The message TextView is looked up after show(), once the dialog's views exist. Without
        // the movement method, the spans would draw but taps would do nothing.
        dialog.show();
        // 链接可点击
        ((TextView) dialog.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Button clicks and link taps both arrive on the main thread.
     */
    public interface RuleListener {
        void rule(boolean agreed);

        void oneClick();

        void twoClick();
    }
}
