/*
 * Three-argument callback whose behavior depends on kind. Kind 0 only null-checks a content
 * resolver, a URI and a string, then returns Unit. Any other kind renders a fixed text label as
 * composable content.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;

public final class DefaultCallbackFactory implements ThreeArgFunction {

    public final byte kind;

    public DefaultCallbackFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object a, Object b, Object c) {
        switch (kind) {
            case 0:
                ContentResolver contentResolver = (ContentResolver) a;
                Uri uri = (Uri) b;
                String it = (String) c;
                // These getClass calls only make a null argument throw NullPointerException.
                contentResolver.getClass();
                uri.getClass();
                it.getClass();
                return Unit.INSTANCE;
            default:
                ShapeResolver shapeResolver = (ShapeResolver) a;
                Composer composer = (Composer) b;
                int intValue = (Integer) c;
                shapeResolver.getClass();
                // The second argument is false only when bits 0 and 4 of the flags read exactly
                // 16. When shouldExecute returns false, the label is skipped.
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    ButtonFactory.text("Join Discord", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
