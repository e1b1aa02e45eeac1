/*
 * Reads a whole asset text file into one string, which DataUtils uses to load province.json. Lines
 * are appended without their line breaks, which JSON parsing tolerates; if the file cannot be
 * opened or read, the text gathered so far, possibly empty, is returned.
 */
package com.pelsavel.friendstochat.tools;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class GetJsonDataUtil {
    //将assets中的json文件解析成String
    public String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return stringBuilder.toString();
    }
}
