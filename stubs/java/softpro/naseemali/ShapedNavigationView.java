// Stand-in for the ShapedNavigationView widget: a NavigationView keeping a shape setting.
package softpro.naseemali;

import android.content.Context;
import android.util.AttributeSet;
import com.google.android.material.navigation.NavigationView;

public class ShapedNavigationView extends NavigationView {
    private final Settings settings = new Settings();

    public ShapedNavigationView(Context context, AttributeSet attrs) { super(context, attrs); }

    public Settings getSettings() { return settings; }

    public static final class Settings {
        private int shape;

        public void setShapeType(int shape) { this.shape = shape; }
    }
}
