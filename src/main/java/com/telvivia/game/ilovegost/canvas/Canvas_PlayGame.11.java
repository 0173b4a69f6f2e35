package com.telvivia.game.ilovegost.canvas;

import com.telvivia.game.ilovegost.Applet;
import com.telvivia.game.ilovegost.data.BACKCARD;
import com.telvivia.game.ilovegost.data.GamePlayer;
import com.telvivia.game.ilovegost.lib.ClbCanvas;

public class Canvas_PlayGame extends ClbCanvas{

	//- Card
	public int m_CardCur;
	public byte[]			m_GameCard = new byte[52];
	public GamePlayer[]     m_Player = new GamePlayer[2];
	public BACKCARD[]       m_BCard = new BACKCARD[12];

    //- Game
	public int CardFamilyCount_HasGroup(int uGroup, int uKind) {
		int nCount = 0;

		switch (uGroup) {
		case 0:
			nCount = CountFamilyCardStackCard(uKind);
			break;
		case 1:
			nCount = CountFamilyCardBackCard(uKind);
			break;
		case 2:
			nCount = m_Player[0].CountFamilyCardMyCard(uKind);
			break;
		case 3:
			nCount = m_Player[1].CountFamilyCardMyCard(uKind);
			break;
		case 4:
			nCount = m_Player[0].CountFamilyCardEatedCard(uKind);
			break;
		case 5:
			nCount = m_Player[1].CountFamilyCardEatedCard(uKind);
			break;
		}

		return nCount;
	}

	public int SpecialCardCount_HasGroup(int uGroup, int uKind) {
		int nCount = 0;
		switch (uGroup) {
		case 0:
			nCount = CountSpecialCardStackCard(uKind);
			break;
		case 1:
			nCount = CountSpecialCardBackCard(uKind);
			break;
		case 2:
			nCount = m_Player[0].GetCardCount_MyCard(uKind);
			break;
		case 3:
			nCount = m_Player[1].GetCardCount_MyCard(uKind);
			break;
		case 4:
			nCount = m_Player[0].GetCardCount(uKind);
			break;
		case 5:
			nCount = m_Player[1].GetCardCount(uKind);
			break;
		}
		return nCount;
	}

	public int MissionCardCount_HasGroup(int uGroup, int uKind) {
		int nCount = 0;
		switch (uGroup) {
		case 0:
			nCount = CountMissionCardStackCard(uKind);
			break;
		case 1:
			nCount = CountMissionCardBackCard(uKind);
			break;
		case 2:
			nCount = m_Player[0].GetMissionCardCount_MyCard(uKind);
			break;
		case 3:
			nCount = m_Player[1].GetMissionCardCount_MyCard(uKind);
			break;
		case 4:
			if (uKind == 0)
				nCount = m_Player[0].m_MkCk[1];
			break;
		case 5:
			if (uKind == 0)
				nCount = m_Player[1].m_MkCk[1];
			break;
		}

		return nCount;
	}

    // Card지배 Group을 검사 
    public int WhatHasGroupCard(int card)
    {
        if(CheckCardStackCard(card)          !=-1)    return 0;
        if(m_Player[1].CheckCardMyCard(card)  !=-1)    return 3;    // 3번 Group
        if(m_Player[1].CheckCardEatedCard(card)!=-1)    return 5;
        if(m_Player[0].CheckCardMyCard(card)  !=-1)    return 2;    // 2번 Group
        if(m_Player[0].CheckCardEatedCard(card)!=-1)    return 4;
                                                        return 1;    // 1번 Group
    }


    //- Game Index
	public int IndexSpecialCard(int uGroup, int uKind, int uCount, // Index번째 카드
			int bCard) {

		int uIndex = -1;

		switch (uGroup) {
		case 0:
			uIndex = IndexSpecialCardStackCard(uKind, uCount, bCard);
			break;
		case 1:
			uIndex = IndexSpecialCard_BackCard(uKind, uCount, bCard);
			break;
		case 2:
			uIndex = m_Player[0].IndexSpecialCardMyCard(uKind, uCount, bCard);
			break;
		case 3:
			uIndex = m_Player[1].IndexSpecialCardMyCard(uKind, uCount, bCard);
			break;
		case 4:
			uIndex = m_Player[0].IndexSpecialCardByEated(uKind, uCount, bCard);
			break;
		case 5:
			uIndex = m_Player[1].IndexSpecialCardByEated(uKind, uCount, bCard);
			break;
		}

		return uIndex;
	}


    //- Game Card Check 
    public int CheckCardStackCard( int card )
    {
        if(52<=card   )    return -1;
    	for(int i = m_CardCur; i < Applet.cardMaxCount; i++)
            if (m_GameCard[i] == card)
                return i;
            return -1;
    }
    public int CheckCardBackCard( int card )
    {
    	if(52<=card)   return -1;
    	int i;
    	for( i = 0; i < 12; i++ )
    		for(int j = 0; j < 8; j++ ){
    			if(m_BCard[i].backCard[j].card==100) break;
    			if(m_BCard[i].backCard[j].card==card) return i;
    		}
    	return -1;
    }
    
    //- Game Card Range 
    public int IndexGameCardRange(int sql,int eql, int card){
    	for(int i = sql; i <= eql; i++)
    		if(m_GameCard[i]==card)	return i;
    	return -1; 
    }
    
    public int IndexFamilyGameCardRange(int sql,int eql, int family, int Count){
        int index = -1;
        int famiKind = family>>2;
        
        if(52<=family   )    return -1;
        
        for(int i = sql; i <= eql; i++)
            if((m_GameCard[i]>>2)==famiKind){
            	if(Count==++index) return i;
            }
        return -1;
    }
    
    public int IndexSpecialGameCardRange(int sql,int eql, int kind, int count){
        int index = 0;
        int kindKind = 0;
        
        switch(kind)
        {
            case 0: case 1: case 2: case 3:
                switch(kind)
                {
                    case 0:kindKind = 11;break;
                    case 1:kindKind =  8;break;
                    case 2:kindKind =  7;break;
                    case 3:kindKind =  6;break;
                }
                for(int i = sql; i <= eql; i++){
                    if(CardValue[m_GameCard[i]]==kindKind){
		                if(count==index++) return i;
		            }
		        }
                break;
            case 4:
                for(int i = sql; i <= eql; i++){
                    if(m_GameCard[i]==32 || m_GameCard[i]==41 || (m_GameCard[i]>=47 && m_GameCard[i]<52)){
		                if(count==index++) return i;
		            }
		        }
                break;
            case 5:
                for(int i = sql; i <= eql; i++){
                    if(CardValue[m_GameCard[i]]>100 ){
		                if(count==index++) return i;
		            }
		        }
                break;
            case 6: // 십기루
                for(int i = sql; i <= eql; i++){
                    if(CardValue[m_GameCard[i]]==10 || CardValue[m_GameCard[i]]==11){
		                if(count==index++) return i;
		            }
		        }
                break;
            case 7: // 중기루
                for(int i = sql; i <= eql; i++){
                    if(CardValue[m_GameCard[i]]>=5 &&   CardValue[m_GameCard[i]]<10 ){
		                if(count==index++) return i;
		            }
		        }
                break;
            case 8: // 말기루
                for(int i = sql; i <= eql; i++){
                    if(CardValue[m_GameCard[i]]<5){
		                if(count==index++) return i;
		            }
		        }
                break;
            case 9: // 밭기루
                for(int i = sql; i <= eql; i++){
		            if(count==index++) return i;
		        }
                break;
        }
        
        return -1;    
    } 
    

    //- Game Index
    public int IndexFamilyCardStackCard(int family, int Count ){
        int index  = -1;    
        int famiKind = family>>2;
        if(48<=family   )    return -1;	    
        for(int i = m_CardCur; i < Applet.cardMaxCount; i++)
            if((m_GameCard[i]>>2)==famiKind){
            	if(Count==++index)	return i;
            }
        return -1;    
    }
	public int IndexSpecialCardStackCard(int kind, int count, int bCard)
    {
		int index = 0;
        int kindKind = 0;
    
        switch(kind)
        {
        case 0: case 1: case 2: case 3:
            switch(kind)
            {            	
            case 0:kindKind = 11;break;
            case 1:kindKind =  8;break;
            case 2:kindKind =  7;break;
            case 3:kindKind =  6;break;
            }
            for(int i = m_CardCur; i < Applet.cardMaxCount; i++)
                if(CardValue[m_GameCard[i]]==kindKind)
                    if(count==index++) return (bCard!=0)?m_GameCard[i]:i;
		    break;

        case 4: 
            for(int i = m_CardCur; i < Applet.cardMaxCount; i++)
                if(m_GameCard[i]==32 || m_GameCard[i]==41 || (m_GameCard[i]>=47 && m_GameCard[i]<52))
                    if(count==index++) return (bCard!=0)?m_GameCard[i]:i;
	        break;
        case 5:
            for(int i = m_CardCur; i < Applet.cardMaxCount; i++)
                if(CardValue[m_GameCard[i]]>100 )
                     if(count==index++) return (bCard!=0)?m_GameCard[i]:i;
  	        break;
        case 6: // 십기루
			for (int i = m_CardCur; i < Applet.cardMaxCount; i++)
				if (CardValue[m_GameCard[i]] == 10
						|| CardValue[m_GameCard[i]] == 11)
					if (count == index++)
						return (bCard != 0) ? m_GameCard[i] : i;
  	        break;
        case 7: // 중기루
			for (int i = m_CardCur; i < Applet.cardMaxCount; i++)
				if (CardValue[m_GameCard[i]] >= 5 && CardValue[m_GameCard[i]] < 10)
					if (count == index++)
						return (bCard != 0) ? m_GameCard[i] : i;
  	        break;
        case 8: // 쌀기루
			for (int i = m_CardCur; i < Applet.cardMaxCount; i++)
				if (CardValue[m_GameCard[i]] < 5)
					if (count == index++)
						return (bCard != 0) ? m_GameCard[i] : i;
        	break;
        case 9: // 밭기루
            for (int i = m_CardCur; i < Applet.cardMaxCount; i++) {
					if (count == index++)
						return (bCard != 0) ? m_GameCard[i] : i;
  	        }
        	break;
        }
    return -1;
    }


    //- Back Index
    public int IndexFamilyCard_BackCard( int family )
    {
        int i;
        int famiKind = family>>2;
        if(48<=family)    return -1;
        for( i = 0; i < 12; i++ )
            if(m_BCard[i].backCard[0].card!=100 && (m_BCard[i].backCard[0].card>>2)==famiKind)
	    return i;
            return -1;
    }
    public int  IndexSpecialCard_BackCard(int kind, int count, int bCard)
    {
        int i, j, index = 0;
        int kindKind = 0;
        
        switch(kind)
        {
        case 0: case 1: case 2: case 3:
            switch(kind)
            {        	
            case 0:kindKind = 11;break;
            case 1:kindKind =  8;break;
            case 2:kindKind =  7;break;
            case 3:kindKind =  6;break;
            }
            for(  i = 0; i < 12; i++ ) {
            	for( j = 0; j < 8; j++) {
            		if(m_BCard[i].backCard[j].card==100) break;
            		if(CardValue[m_BCard[i].backCard[j].card]==kindKind)
		            if(count==index++) return (bCard!=0)?m_BCard[i].backCard[j].card:i;
            	}
        	}       
            break;
        case 4:         
            for( i = 0, index = 0; i < 12; i++ ) {
            	for( j = 0; j < 8; j++) {
            		if(m_BCard[i].backCard[j].card==100) break;
            		if(m_BCard[i].backCard[j].card==32 || m_BCard[i].backCard[j].card==41 || (m_BCard[i].backCard[j].card>=47 && m_BCard[i].backCard[j].card<52))
		            if(count==index++) return (bCard!=0)?m_BCard[i].backCard[j].card:i;
            	}
        	}        	
            break;
        case 5:
            for( i = 0, index = 0; i < 12; i++ ) {
            	for( j = 0; j < 8; j++) {
            		if(m_BCard[i].backCard[j].card==100) break;
            		if(CardValue[m_BCard[i].backCard[j].card]>100 )
		            if(count==index++) return (bCard!=0)?m_BCard[i].backCard[j].card:i;
            	}
        	}        	      
            break;
        case 6: // 십기루
            for( i = 0, index = 0; i < 12; i++ ) {
            	for( j = 0; j < 8; j++) {
            		if(m_BCard[i].backCard[j].card==100) break;
            		if(CardValue[m_BCard[i].backCard[j].card]==10 || CardValue[m_BCard[i].backCard[j].card]==11)
		            if(count==index++) return (bCard!=0)?m_BCard[i].backCard[j].card:i;
            	}
        	}        	                  
            break;
        case 7: // 중기루
            for( i = 0, index = 0; i < 12; i++ ) {
            	for( j = 0; j < 8; j++) {
            		if(m_BCard[i].backCard[j].card==100) break;
            		if(CardValue[m_BCard[i].backCard[j].card]>=5 && CardValue[m_BCard[i].backCard[j].card]<10 )
		            if(count==index++) return (bCard!=0)?m_BCard[i].backCard[j].card:i;
            	}
        	}        	                    
            break;
        case 8: // 말기루
            for( i = 0, index = 0; i < 12; i++ ) {
            	for( j = 0; j < 8; j++) {
            		if(m_BCard[i].backCard[j].card==100) break;
            		if(CardValue[m_BCard[i].backCard[j].card]<5 )
		            if(count==index++) return (bCard!=0)?m_BCard[i].backCard[j].card:i;
            	}
        	}        	                          	
            break;
        case 9: // 밭기루
            for( i = 0, index = 0; i < 12; i++ ) {
            	for( j = 0; j < 8; j++) {
            		if(m_BCard[i].backCard[j].card==100) break;
		            if(count==index++) return (bCard!=0)?m_BCard[i].backCard[j].card:i;
            	}
        	}        	                          	        	
            break;
        }
        return -1;
    }

    //- Count Card
    public int CountFamilyCardStackCard( int family )
    {
        int count = 0;
        int famiKind = family>>2;
        if(48<=family)    return -1;
        for(int i = m_CardCur; i < Applet.cardMaxCount; i++)
            if((m_GameCard[i]>>2)==famiKind)
         	    count++;
        return count;
    }
    public int CountFamilyCardBackCard( int family )
    {
        int count = 0;
        int famiKind = family>>2;
        if(48<=family)    return -1;
        for(int i = 0; i < 12; i++ )
    	    for(int j = 0; j < 8; j++) {
        		if(m_BCard[i].backCard[j].card==100)    break;
        		if((m_BCard[i].backCard[j].card>>2)==famiKind) count++;
        
    	    }
        return count;
    }
    public int CountSpecialCardStackCard(int kind)
    {
        int count = 0;
        int kindKind = 0;
        
        switch(kind)
        {
        case 0: case 1: case 2: case 3:
            switch(kind)
            {
            case 0:kindKind = 11;break;
            case 1:kindKind =  8;break;
            case 2:kindKind =  7;break;
            case 3:kindKind =  6;break;
            }
            for(int i = m_CardCur; i < Applet.cardMaxCount; i++)
                if(CardValue[m_GameCard[i]]==kindKind) count++;
		    break;
        case 4: 
            for(int i = m_CardCur; i < Applet.cardMaxCount; i++)
                if(m_GameCard[i]==32 || m_GameCard[i]==41 || (m_GameCard[i]>=47 && m_GameCard[i]<52)) count++;
	        break;
        case 5:
            for(int i = m_CardCur; i < Applet.cardMaxCount; i++)
                if(CardValue[m_GameCard[i]]>100 ) count++;
  	        break;
        case 6: // 십기루
			for (int i = m_CardCur; i < Applet.cardMaxCount; i++)
				if (CardValue[m_GameCard[i]] == 10 || CardValue[m_GameCard[i]] == 11)
					count++;
  	        break;
        case 7: // 중기루
			for (int i = m_CardCur; i < Applet.cardMaxCount; i++)
				if (CardValue[m_GameCard[i]] >= 5 && CardValue[m_GameCard[i]] < 10)
					count++;
  	        break;
        case 8: // 말기루
			for (int i = m_CardCur; i < Applet.cardMaxCount; i++)
				if (CardValue[m_GameCard[i]] < 5)
					count++;
        	break;
        case 9: // 밭기루
            count = Applet.cardMaxCount-1-m_CardCur;
        	break;
        }
    return count;
    }

}
