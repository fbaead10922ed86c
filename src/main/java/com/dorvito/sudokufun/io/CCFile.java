/*
 * Opens buffered data streams on files in the app's private storage through the Android Context
 * held in Gbd.app, while exists checks a path directly with java.io.File. Open failures are logged
 * and yield null, so callers must null-check, then flush and close what they get.
 */
package com.dorvito.sudokufun.io;

import android.content.Context;

import com.rabbit.gbd.Gbd;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;

public class CCFile {
    
    /**
     * 文件是否存在
     * @param filePath
     */
    public boolean exists(String filePath) {

        return new File(filePath).exists();
    }

    /**
     * 获取读取文件
     * @param filePath
     */
    public DataInputStream openReadFile(String filePath) {
        
        DataInputStream dataInputStream = null;

        try {
            // If Gbd.app is not a Context the cast throws, and the general catch turns that into a
            // null result too.
            dataInputStream = new DataInputStream(new BufferedInputStream(((Context) Gbd.app).openFileInput(filePath)));

        } catch (FileNotFoundException e) {

            Logger.log(filePath + " not found. \n");

        } catch (Exception e) {

            Logger.log(e);
        }

        return dataInputStream;
    }

    /**
     * 获取写文件
     * @param filePath
     */
    public DataOutputStream openWriteFile(String filePath){

        // Context.MODE_PRIVATE replaces any existing file.
        return openWriteFile(filePath,Context.MODE_PRIVATE);
    }

    /**
     * 获取写文件
     * @param filePath
     */
    public DataOutputStream openWriteFile(String filePath,int mode){
        
        DataOutputStream dataOutputStream = null;

        try {

            // On success the stream returns here, and any caught exception falls through to return
            // null.
            dataOutputStream = new DataOutputStream(new BufferedOutputStream(((Context) Gbd.app).openFileOutput(filePath, mode)));

            return dataOutputStream;

        } catch (FileNotFoundException e) {

            Logger.log(filePath + " not found.\n");

        } catch (Exception e) {

            Logger.log(e);
        }

        return dataOutputStream;
    }
}
