/*
 * Saves and loads level pages, numbered game slots and settings as fixed sequences of
 * DataOutputStream primitives in private files, going through CCFile. Readers fill and return the
 * shared static levels, gameData and config objects, so each call overwrites what an earlier read
 * returned. Each reader must consume the same fields, in the same order and types, that its writer
 * produced. init must run before readLevelData, which writes into existing array slots. I/O errors
 * are logged rather than thrown; level and game reads then return null, and readConfig returns
 * config with whatever it holds.
 */
package com.dorvito.sudokufun.io;

import com.dorvito.sudokufun.LevelManager;
import com.dorvito.sudokufun.models.Config;
import com.dorvito.sudokufun.models.GameData;
import com.dorvito.sudokufun.models.LevelData;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class SudokuIOUtils {
    
    public static final String GAME_DATA_PREFIX = "ga";
    public static final String LEVEL_DATA_PREFIX = "lev";
    public static final String CONFIG_DATA = "con.per";

    public static GameData gameData = new GameData();
    public static LevelData levels[] = new LevelData[LevelManager.MAX_LEVELS];
    public static Config config = new Config();
    
    public static void init(){

        for(int i=0; i<levels.length; i++){

            levels[i] = new LevelData();
        }
    }

    /**
     * Layout: a count int, a sublevel int, then 13 bytes per level (a float, three shorts, three
     * booleans), then the trailing int. For example, 10 levels take 4 + 4 + 130 + 4 = 142 bytes.
     */
    public static void writeLevelData(int page, LevelData[] levels ){

        CCFile file = new CCFile();
        DataOutputStream out = null;

        try{
            
            out = file.openWriteFile(LEVEL_DATA_PREFIX + page + ".ver");

            if( out != null ){

                out.writeInt(LevelData.getCount());
                out.writeInt(LevelData.getSublevel());
                
                // The loop bound is the class-wide LevelData count, not levels.length, so a
                // shorter array throws and is logged, and the file keeps only what was written
                // before that.
                for(int i=0; i< LevelData.getCount(); i++){

                    LevelData data = levels[i];
                    out.writeFloat(data.getVersion());
                    // writeShort keeps only the low 16 bits and readShort sign-extends, so values
                    // above 32767 do not survive a round trip.
                    out.writeShort(data.getBestSecond());
                    out.writeShort(data.getSecond());
                    out.writeShort(data.getStarCount());
                    out.writeBoolean(data.isPending());
                    out.writeBoolean(data.isCompleted());
                    out.writeBoolean(data.isNewLevel());                    
                }
                
                out.writeInt(0); // trailing int, always 0
                out.flush();
                out.close();
            }

        }catch(Exception e){

            Logger.log(e);

        }finally{

            close(out);
        }
    }

    public static LevelData[] readLevelData(int page){
        
        CCFile file = new CCFile();
        DataInputStream in = null;
        
        try {
            
            in = file.openReadFile(LEVEL_DATA_PREFIX + page + ".ver");

            if( in != null ){

                // These set class-wide values on LevelData, so a count read here also drives the
                // next writeLevelData. A stored count above levels.length makes the loop throw,
                // and the method returns null with levels partly overwritten.
                LevelData.setCount(in.readInt());
                LevelData.setSublevel(in.readInt());
                
                for(int i=0; i< LevelData.getCount(); i++){
                    
                    levels[i].setVersion(in.readFloat());
                    levels[i].setBestSecond(in.readShort());
                    levels[i].setSecond(in.readShort());
                    levels[i].setStarCount(in.readShort());
                    levels[i].setPending(in.readBoolean());
                    levels[i].setCompleted(in.readBoolean());
                    levels[i].setNewLevel(in.readBoolean());
                }
                
                in.readInt(); // skip trailing int
                in.close();

                return levels;
            }

        } catch (Exception e){

            Logger.log(e);

        } finally {

            close(in);
        }
        
        return null;
        
    }
    
    /**
     * Layout: five ints, 81 puzzle ints row by row, 81 note ints and the trailing int, which is
     * 168 ints or 672 bytes; writeGameData must match it.
     */
    public static GameData readGameData(int index){

        CCFile file = new CCFile();
        DataInputStream in = null;
        
        try {
            
            in = file.openReadFile(GAME_DATA_PREFIX + index +  ".ver");

            if( in != null ){

                // Clears the shared object before filling it. If reading fails midway, the method
                // returns null but gameData keeps the partial values.
                gameData.init();

                gameData.setMinute(in.readInt());
                gameData.setSecond(in.readInt());
                gameData.setHintUsed(in.readInt());
                gameData.setLeftHint(in.readInt());
                gameData.setError(in.readInt());

                for(int i=0; i<9; i++){

                    for(int j=0; j<9; j++){

                        gameData.getPuzzle()[i][j]  = in.readInt();
                    }
                }
                
                for(int k=0; k<81; k++){

                    gameData.getNotes()[k] = in.readInt();
                }

                in.readInt(); // skip trailing int
                
                in.close();

                return gameData;
            }

        } catch (Exception e){

            Logger.log(e);

        } finally {

            close(in);
        }
        
        return null;
        
    }

    /**
     * Writes the layout readGameData expects, assuming getPuzzle is at least 9 by 9 and getNotes
     * holds at least 81 values.
     */
    public static void writeGameData(int index, GameData gameData){
        
        CCFile file = new CCFile();
        DataOutputStream out = null;

        try{
            
            out = file.openWriteFile(GAME_DATA_PREFIX + index +  ".ver");

            if( out != null ){

                out.writeInt(gameData.getMinute());
                out.writeInt(gameData.getSecond());
                out.writeInt(gameData.getHintUsed());
                out.writeInt(gameData.getLeftHint());
                out.writeInt(gameData.getError());

                for(int i=0; i<9; i++){

                    for(int j=0; j<9; j++){

                        out.writeInt(gameData.getPuzzle()[i][j]  );
                    }
                }


                for(int k=0; k<81; k++){

                    out.writeInt(gameData.getNotes()[k]);
                }

                out.writeInt(0); // trailing int, always 0

                out.flush();
                
                out.close();
                
            }

        }catch(Exception e){

            Logger.log(e);

        }finally{

            close(out);
        }
        
    }

    public static Config readConfig() {

        CCFile file = new CCFile();
        DataInputStream in = null;
        
        try{

            // Resetting first means a missing file or a failed read still returns a usable object,
            // never null. The file holds two booleans and an int, six bytes in all.
            config.init();

            in = file.openReadFile("sudoku.c");

            if( in != null ){

                config.setPlayMusic(in.readBoolean());
                config.setPlaySound(in.readBoolean());
                config.setRate(in.readInt());
                
                in.close();
                
                return config;
            }

        } catch (Exception e) {

            Logger.log(e);

        } finally {

            close(in);
        }
        
        return config;
    }

    /**
     * The field order here must match readConfig: music flag, sound flag, rate.
     */
    public static void writeConfig(Config config) {

        CCFile file = new CCFile();
        DataOutputStream out = null;

        try{
            
            out = file.openWriteFile("sudoku.c");

            if( out != null ){

                out.writeBoolean(config.isPlayMusic());
                out.writeBoolean(config.isPlaySound());
                out.writeInt(config.getRate()  );

                out.flush();
                
                out.close();
                
            }

        }catch(Exception e){

            Logger.log(e);

        }finally{

            close(out);
        }
        
    }

    /**
     * This scans pages 1 to 5, one per level, and the skipped reads must follow the field order of
     * writeLevelData. Missing pages are skipped. An exception stops the scan and returns the count
     * so far.
     */
    public static int getCompletedCount() {
        
        CCFile file = new CCFile();
        DataInputStream in = null;
        int completedCount = 0;
        
        try {

            for(int index=1; index <= LevelManager.TOTAL_LEVEL; index++){

                in = file.openReadFile(LEVEL_DATA_PREFIX + index + ".ver");

                if( in != null ){

                    // Uses the count stored in each page rather than the static LevelData count,
                    // and does not touch the shared levels array.
                    int levelCount = in.readInt();
                    in.readInt();
                    
                    for(int i=0; i< levelCount; i++){

                        in.readFloat();
                        in.readShort();
                        in.readShort();
                        in.readShort();
                        in.readBoolean();
                        // Of the three booleans written per level, the second is the completed
                        // flag.
                        boolean isCompleted = in.readBoolean();
                        in.readBoolean();
                        
                        if( isCompleted ) completedCount++;
                    }
                    in.readInt();
                    in.close();
                }
            }

        } catch (Exception e){

            Logger.log(e);

        } finally {

            close(in);
        }
        
        return completedCount;
    }

    /**
     * A null-safe close that logs an IOException instead of throwing. On the success path callers
     * have already closed the stream, so this call repeats the close.
     */
    private static void close(Closeable stream) {

        try {

            if( stream != null ) stream.close();

        } catch (IOException e) {

            Logger.log(e);
        }
    }

}
