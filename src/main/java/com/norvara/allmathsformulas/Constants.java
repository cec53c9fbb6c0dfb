/*
 * Holds five shared static lists of level status strings, one per operation, plus a helper that
 * fills a list with numbered level labels.
 */
package com.norvara.allmathsformulas;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class Constants {

   public static List<String> insertAdditionLevel=new ArrayList<>();
   public static List<String> insertSubtractionLevel=new ArrayList<>();
   public static List<String> insertMultiLevel=new ArrayList<>();
   public static List<String> insertDivisionLevel=new ArrayList<>();
   public static List<String> insertAllOperationLevel=new ArrayList<>();

   /**
    * Appends twenty labels, each the level string resource plus a space and a number from 1 to 20;
    * it never clears the list, so calling it twice on one list gives forty entries.
    */
   public static void loadLevelString(Context context, List<String> levelarray){

       for (int i=0;i<20;i++) {
           String levelname = context.getResources().getString(R.string.level) + " " + (i + 1);
           Log.e("string",""+levelname);
           levelarray.add(levelname);
       }
    }

}
