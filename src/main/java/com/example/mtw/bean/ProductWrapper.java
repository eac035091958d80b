/*
 * Wraps a single PlatformProduct under the property name platformProduct, adding one level between
 * a page's list and each product.
 */
package com.example.mtw.bean;

public class ProductWrapper {
    private PlatformProduct platformProduct;

    public PlatformProduct getPlatformProduct() {
        return platformProduct;
    }

    public void setPlatformProduct(PlatformProduct platformProduct) {
        this.platformProduct = platformProduct;
    }
}
