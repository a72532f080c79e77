/*
 * Builds and shows a terms dialog entirely in code and reports the user's choice. Callers
 * configure it through the setters and addPolicyLine, then call show. show reads the fields at
 * that moment, so changes made afterwards do not reach an open dialog. The dialog cannot be closed
 * with back or an outside touch, so only one of its two buttons ends it. The accept button records
 * acceptance in this class's own preferences file before notifying the listener.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;

/**
 * The terms dialog: a title, the policy lines and the agreement text, whose {accept} becomes the
 * accept button's label and whose {terms}...{/terms} and {privacy}...{/privacy} become links to the
 * two given addresses. The listener hears which button was pressed; isFirstTime is true only for
 * the first acceptance on this device.
 */
public class PrivacyPolicyDialog {

    public interface PolicyListener {
        void onAccept(boolean isFirstTime);

        void onCancel();
    }

    /**
     * The {accept} placeholder is replaced by this same label, so the agreement text names the
     * button exactly as it appears.
     */
    private static final String ACCEPT_LABEL = "Accept";
    private static final String CANCEL_LABEL = "Cancel";
    private static final String PREFS_NAME = "privacy_policy";
    /**
     * This key is set once and nothing here clears it, so every acceptance after the first on a
     * device reports isFirstTime as false.
     */
    private static final String KEY_ACCEPTED = "accepted";

    private final Context context;
    private final String termsUrl;
    private final String privacyUrl;
    private final ArrayList<String> policyLines = new ArrayList<>();
    private PolicyListener policyListener;
    private String title = "";
    private String agreementText = "";
    private int textColor = Color.BLACK;
    private int accentColor = Color.BLUE;

    public PrivacyPolicyDialog(Context context, String termsUrl, String privacyUrl) {
        this.context = context;
        this.termsUrl = termsUrl;
        this.privacyUrl = privacyUrl;
    }

    public void setPolicyListener(PolicyListener policyListener) {
        this.policyListener = policyListener;
    }

    public void addPolicyLine(String line) {
        policyLines.add(line);
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setAccentColor(int accentColor) {
        this.accentColor = accentColor;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAgreementText(String agreementText) {
        this.agreementText = agreementText;
    }

    public void show() {
        // Sixteen dp in pixels serves as the outer padding and, halved, as the gap under each
        // policy line; at density 3 that is 48 px and 24 px.
        int padding = Math.round(16 * context.getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, 0);
        for (String line : policyLines) {
            TextView lineView = new TextView(context);
            lineView.setText(line);
            lineView.setTextColor(textColor);
            lineView.setPadding(0, 0, 0, padding / 2);
            content.addView(lineView);
        }
        TextView agreementView = new TextView(context);
        // Placeholders are swapped for the label and anchor tags before HTML parsing; for example,
        // "Read {terms}terms{/terms}" becomes a link whose text is "terms" and whose target is
        // termsUrl.
        agreementView.setText(Html.fromHtml(agreementText
                .replace("{accept}", ACCEPT_LABEL)
                .replace("{terms}", "<a href=\"" + termsUrl + "\">").replace("{/terms}", "</a>")
                .replace("{privacy}", "<a href=\"" + privacyUrl + "\">").replace("{/privacy}", "</a>")));
        agreementView.setLinkTextColor(accentColor);
        // Without a link movement method the link spans would be drawn, but tapping them would
        // open nothing.
        agreementView.setMovementMethod(LinkMovementMethod.getInstance());
        content.addView(agreementView);
        // Wrapping the content in a scroll view keeps long policy text reachable on short screens.
        ScrollView scroll = new ScrollView(context);
        scroll.addView(content);

        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(scroll)
                .setCancelable(false)
                .setPositiveButton(ACCEPT_LABEL, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
                        // Read before the write below, so the first press on a device finds false
                        // stored and reports true.
                        boolean isFirstTime = !prefs.getBoolean(KEY_ACCEPTED, false);
                        prefs.edit().putBoolean(KEY_ACCEPTED, true).apply();
                        if (policyListener != null) {
                            policyListener.onAccept(isFirstTime);
                        }
                    }
                })
                .setNegativeButton(CANCEL_LABEL, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (policyListener != null) {
                            policyListener.onCancel();
                        }
                    }
                })
                .show();
        // The dialog's buttons exist only once it is shown, which is why their colors are set
        // after show.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(accentColor);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(accentColor);
    }
}
