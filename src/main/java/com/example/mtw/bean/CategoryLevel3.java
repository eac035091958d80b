/*
 * Fields have only getters, so an absent imagePath stays null and an absent id reads 0.
 */
package com.example.mtw.bean;

/**
 * Third-level category: {id, name, imagePath}.
 */
public class CategoryLevel3 {
    private int id;
    private String name;
    private String imagePath;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImagePath() {
        return imagePath;
    }
}
