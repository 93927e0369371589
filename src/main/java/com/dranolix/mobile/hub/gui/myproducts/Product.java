/*
 * Holds a product's model and serial number and derives a translation key and a short JSON-style
 * text from the model.
 */
package com.dranolix.mobile.hub.gui.myproducts;

/**
 * Product entity
 */
public class Product {

    private ProductEnum model;

    private String serial;


    public Product(ProductEnum model, String serial) {
        this.model = model;
        this.serial = serial;
    }

    public ProductEnum getModel() {
        return model;
    }

    public void setModel(ProductEnum model) {
        this.model = model;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public String getModelTranslationId() {
        // The model code is lower-cased with hyphens turned into underscores, so a code of "AB-12"
        // gives "kct.product.model.ab_12".
        return "kct.product.model." + this.model.getCode().toLowerCase().replaceAll("-","_");
    }

    public String getProductKeylineJSON(){
        // The model is written through its string form, in quotes, as the value of a "model" key.
        return  "{" +
                "\"model\": " + "\""+model +"\", "
                + "}";
    }
}
