/*
 * Immutable product identity read from JSON: an id, a type and an optional offer token, with value
 * equality so keys can be compared or used in hash-based collections.
 */
package billing;

import java.util.Arrays;

import org.json.JSONObject;

public final class ProductKey {

    public final String productId;

    public final String productType;

    public final String offerToken;

    /**
     * optString turns a missing key into an empty string, so id and type are never null. An empty
     * offer token is stored as null, so an absent token and an empty one give equal keys.
     */
    public ProductKey(JSONObject jSONObject) {
        this.productId = jSONObject.optString("productId");
        this.productType = jSONObject.optString("productType");
        String optString = jSONObject.optString("offerToken");
        this.offerToken = true == optString.isEmpty() ? null : optString;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProductKey)) {
            return false;
        }
        ProductKey productKey = (ProductKey) obj;
        if (this.productId.equals(productKey.productId) && this.productType.equals(productKey.productType)) {
            String str = this.offerToken;
            String str2 = productKey.offerToken;
            // Tokens match when both are null or when they are equal strings.
            if (str == str2 || (str != null && str.equals(str2))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same three fields that equals compares, so equal keys always hash alike.
        return Arrays.hashCode(new Object[]{this.productId, this.productType, this.offerToken});
    }

    @Override
    public final String toString() {
        return String.format("{id: %s, type: %s, offer token: %s}", this.productId, this.productType, this.offerToken);
    }
}
