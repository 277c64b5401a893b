package quaralix.esaisj.com.app.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A map marker: a marker picture with a count written on it.
 */
public class MapTextView extends TextView {

    public MapTextView(Context context, int backgroundRes, String text) {
        super(context);
        setBackgroundResource(backgroundRes);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setTextSize(12);
        setText(text);
    }
}
