package com.norvara.allmathsformulas;

public class NoRepeatRandom {
    private int N;
    private int[] number;
    private int size;

    /**
     * Holds min to max inclusive; min 1 and max 4 give [1, 2, 3, 4].
     */
    public NoRepeatRandom(int min, int max) {
        N = max - min + 1;
        //setup array
        number = new int[N];
        for(int i = 0; i < N; i++) {
            number[i] = min++;
        }
        size = N;
    }

    /**
     * Each value comes out once, then -1 after all are used.
     */
    public int getRandom() {
        if(size <= 0){
            return -1;
        }

        //grab a random index in array
        int pos = (int)((double)size * Math.random());
        int rand = number[pos];

        //swap the used item with the last unused item
        number[pos] = number[size - 1];
        number[--size] = rand;

        //return the random element
        return rand;
    }
}
