package com.galvevan.punjabifamilidhaba;

/**
 * One offer, stored under Punjabi_Image_Uploads_Database. image is a link that Glide loads.
 */
public class ImageUploadInfo {
    private String title, item, quantity, amount, image;

    /** Needed to read the offer back from the database. */
    public ImageUploadInfo() {
    }

    public ImageUploadInfo(String title, String item, String quantity, String amount, String image) {
        this.title = title;
        this.item = item;
        this.quantity = quantity;
        this.amount = amount;
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public String getItem() {
        return item;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getAmount() {
        return amount;
    }

    public String getImage() {
        return image;
    }
}
