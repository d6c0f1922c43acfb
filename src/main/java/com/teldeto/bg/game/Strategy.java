package com.teldeto.bg.game;

/**
 * Basic strategy for a shoe of 4 to 8 decks, dealer standing on soft 17, double after split and
 * late surrender. Answers are hint tiles (the play button less one): 0 hit, 1 stand, 2 double,
 * 3 split, 4 surrender. A double that is not allowed plays as a hit (as a stand on soft 18).
 */
public class Strategy
{

	// ===========================================================
	// Constants
	// ===========================================================

	// Row letters, by their hint tile: Hit, Stand, Double, sPlit, suRrender
	private static final String ADVICE = "HSDPR";

	// Columns are the dealer's up card: 2 3 4 5 6 7 8 9 10 A

	/**
	 * Hard totals 8 (and less) to 17 (and more).
	 */
	private static final String[] HARD = {
		"HHHHHHHHHH", // 8
		"HDDDDHHHHH", // 9
		"DDDDDDDDHH", // 10
		"DDDDDDDDDH", // 11
		"HHSSSHHHHH", // 12
		"SSSSSHHHHH", // 13
		"SSSSSHHHHH", // 14
		"SSSSSHHHRH", // 15
		"SSSSSHHRRR", // 16
		"SSSSSSSSSS", // 17
	};

	/**
	 * Soft hands by the cards beside the ace: 1 (ace, ace) to 10 (soft 21).
	 */
	private static final String[] SOFT = {
		"HHHHHHHHHH", // A,A
		"HHHDDHHHHH", // A,2
		"HHHDDHHHHH", // A,3
		"HHDDDHHHHH", // A,4
		"HHDDDHHHHH", // A,5
		"HDDDDHHHHH", // A,6
		"SDDDDSSHHH", // A,7
		"SSSSSSSSSS", // A,8
		"SSSSSSSSSS", // A,9
		"SSSSSSSSSS", // A,10
	};

	/**
	 * Pairs by the card value, 2 to 11 (aces).
	 */
	private static final String[] PAIR = {
		"PPPPPPHHHH", // 2,2
		"PPPPPPHHHH", // 3,3
		"HHHPPHHHHH", // 4,4
		"DDDDDDDDHH", // 5,5
		"PPPPPHHHHH", // 6,6
		"PPPPPPHHHH", // 7,7
		"PPPPPPPPPP", // 8,8
		"PPPPPSPPSS", // 9,9
		"SSSSSSSSSS", // 10,10
		"PPPPPPPPPP", // A,A
	};

	// ===========================================================
	// Methods
	// ===========================================================

	public static int getHardHandAdvice (final int pTotal, final int pDealerUpCard)
	{
		return advice(HARD[clamp(pTotal, 8, 17) - 8], pDealerUpCard);
	}

	/**
	 * pOtherCards is the soft total less 11 (the ace), so ace and six is 6.
	 */
	public static int getSoftHandAdvice (final int pOtherCards, final int pDealerUpCard)
	{
		return advice(SOFT[clamp(pOtherCards, 1, 10) - 1], pDealerUpCard);
	}

	public static int getPairHandAdvice (final int pPairCardValue, final int pDealerUpCard)
	{
		return advice(PAIR[pPairCardValue - 2], pDealerUpCard);
	}

	/**
	 * The hint tile in row pRow for a dealer up card of 2 to 11 (ace).
	 */
	private static int advice (final String pRow, final int pDealerUpCard)
	{
		return ADVICE.indexOf(pRow.charAt(pDealerUpCard - 2));
	}

	private static int clamp (final int pValue, final int pMin, final int pMax)
	{
		return Math.max(pMin, Math.min(pMax, pValue));
	}
}
