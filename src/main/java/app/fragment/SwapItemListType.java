/*
 * Gson type token keeping ArrayList<SwapItem>'s element type past erasure.
 */
package app.fragment;

import com.selmevan.deepface.faceswap.reface.model.SwapItem;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class SwapItemListType extends TypeToken<ArrayList<SwapItem>> {
}
