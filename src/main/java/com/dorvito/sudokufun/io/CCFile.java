package com.dorvito.sudokufun.io;

import android.content.Context;

import com.rabbit.gbd.Gbd;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

/**
 * The open methods read and write through Gbd.app cast to a Context, in app-private file storage.
 */
public class CCFile {
    
    /**
     * 文件是否存在
     * @param filePath
     */
    public boolean exists(String filePath) {

        // This checks filePath as given. It does not look in the private files directory that the
        // open methods use.
        return new File(filePath).exists();
    }

    /**
     * 获取读取文件
     * @param filePath
     */
    public DataInputStream openReadFile(String filePath) {
        
        FileInputStream stream = null;
        DataInputStream dataInputStream = null;

        try {
            // Context.openFileInput takes a plain file name. Any failure is logged and null is
            // returned, so callers must check for null.
            stream = ((Context) Gbd.app).openFileInput(filePath);
            dataInputStream = new DataInputStream(new BufferedInputStream(stream));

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

        // Mode 0 is Context.MODE_PRIVATE, which replaces any existing file.
        return openWriteFile(filePath,0);
    }

    /**
     * 获取写文件
     * @param filePath
     */
    public DataOutputStream openWriteFile(String filePath,int mode){
        
        FileOutputStream fileOutputStream = null;
        DataOutputStream dataOutputStream = null;
        BufferedOutputStream bufferedOutputStream = null;

        try {

            fileOutputStream = ((Context) Gbd.app).openFileOutput(filePath, mode);
            bufferedOutputStream = new BufferedOutputStream(fileOutputStream);
            // Output is buffered, so the caller must flush and close it or the data may never
            // reach the file.
            dataOutputStream = new DataOutputStream(bufferedOutputStream);

            return dataOutputStream;

        } catch (FileNotFoundException e) {

            Logger.log(filePath + " not found.\n");

        } catch (Exception e) {

            Logger.log(e);
        }

        return dataOutputStream;
    }
}
