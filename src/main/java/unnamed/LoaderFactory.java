/*
 * Creates a LoaderHandle from an Android Context and LoaderParams.
 */
package unnamed;

import android.content.Context;

public interface LoaderFactory {
    LoaderHandle createLoader(Context context, LoaderParams loaderParams);
}
