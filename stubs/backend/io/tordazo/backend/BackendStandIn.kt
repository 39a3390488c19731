// Stand-in for the game's REST backend: an in-process HTTP server (okhttp3 MockWebServer) answering the
// endpoints the app calls (service/api/*, api/TransactionsApi) with JSON in the app's own model shapes.
// It keeps accounts, tokens, teams, line-ups, challenges, balances, tasks, notifications, quests, cards,
// settings and friends in memory and computes each answer from what the app sent. Paths are read below
// the server root; a leading "api/" is dropped, so all four Retrofit instances can point at it.
// Fixed answers, and why: no bonus balance is kept (wallets hold bonus 0), so challenges/usable-bonus is 0;
// admob/rewards is the backend's offer (100 coins an ad): the ads stand-in never shows an ad, so none is paid;
// top-ups are paid through Play, whose price the stand-in never sees, so their receipts carry no charged amount.
package io.tordazo.backend

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.HttpUrl
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.net.InetAddress
import java.util.UUID

typealias JsonMap = MutableMap<String, Any?>

fun obj(vararg pairs: Pair<String, Any?>): JsonMap = linkedMapOf(*pairs)

private const val FEE = 0.2 // platform fee share of each real-money entry fee; coin challenges pay none (the app's rule)

/** The number of the week (Monday to Sunday, UTC) [ago] weeks before this one. */
private fun week(ago: Int = 0) = (System.currentTimeMillis() / 86_400_000L + 3) / 7 - ago

class BackendStandIn {

    class Tokens(val accessToken: String, val refreshToken: String, val expiresIn: Int, val refreshExpiresIn: Int)

    class Account(val id: String, var email: String, var password: String?) {
        var firstName = ""; var lastName = ""; var team: String? = null; var jersey = listOf("#1e88e5", "#ffffff")
        var countryCode = "GB"; var mobile = ""; var confirmed = true; var subscribe = false; var nameChanged = false
        var fbToken: String? = null; var timezone: String? = null; var logins = 0; var coins = 10_000L; val cards = mutableMapOf(1L to 2)
        val lineups = mutableListOf<Lineup>(); var lineupSeq = 0L
        val friends = mutableSetOf<String>(); val savedPlayers = mutableSetOf<String>(); var displayName = "ALL_USERS"
        val notifySettings = listOf("cards", "challenges", "chats", "friends", "matchEvents", "promotions")
            .associate { "${it}Notified" to true }.toMutableMap<String, Any?>().apply { put("muteAllNotifications", false) }
        val notifications = mutableListOf<JsonMap>(); val transactions = mutableListOf<JsonMap>(); val questsDone = mutableSetOf<String>()
        var questResult: JsonMap? = null; var challengeResult: JsonMap? = null; var invitesSent = 0; var externalInvites = 0
        var subscribedProductId: String? = null; var subscribedExpireTime = 0L; var lifetimeProductId: String? = null
        val weekPoints = mutableMapOf<Long, Int>() // points won, by week
        var points: Int get() = weekPoints[week()] ?: 0; set(v) { weekPoints[week()] = v } // this week's
        var won = 0; var lost = 0; var fundsWon = 0.0; var fundsLost = 0.0
        var iapCoins = 0L; var iapCount = 0; val orders = mutableSetOf<String>()
        val supports = mutableListOf<Account>() // accounts (chat bots) this user answers chats for
    }

    /** A saved line-up: the app's LineUpRequest body, keyed by (uniqueHash, uniqueOrder). */
    class Lineup(var hash: Long, val order: Long, var formation: String, var body: JsonObject) {
        val cards = mutableListOf<JsonMap>(); val boosted = mutableSetOf<String>(); var points = 0 // as the live matches score it
        fun ids(): List<String> = listOf(body["goalkeeper"].asString) +
            listOf("defenders", "midfielders", "forwards").flatMap { k -> body[k].asJsonArray.map { it.asString } } +
            body["bench"].asJsonObject.entrySet().map { it.value.asString }
    }

    class Challenge(
        val id: Long, val creator: Account, val currency: String, var entryFee: Double, val maxSeat: Int,
        val payMethod: String, val cardAllowed: Boolean, val isPrivate: Boolean, var time: Long,
    ) {
        val created = System.currentTimeMillis(); val seats = linkedMapOf<String, Lineup>()
        val invited = mutableSetOf<String>(); val followers = mutableSetOf<String>()
        var status = "PENDING"; var raise: JsonMap? = null; var finished = 0L; var winner: String? = null; var friendly = false
    }

    private class Fail(val code: String, val status: Int = 400) : RuntimeException(code)
    private fun fail(code: String, status: Int = 400): Nothing = throw Fail(code, status)

    private class Req(val r: RecordedRequest, val text: String) {
        var me: Account? = null
        val u get() = me!!
        fun q(k: String): String? = r.requestUrl.queryParameter(k)
        fun qs(k: String): List<String> = r.requestUrl.queryParameterValues(k).filterNotNull()
        fun form(k: String): String? = HttpUrl.parse("http://form/?$text")?.queryParameter(k)
        val json: JsonObject by lazy { if (text.startsWith("{")) JsonParser.parseString(text).asJsonObject else JsonObject() }
        fun s(k: String): String? = json[k]?.takeUnless { it.isJsonNull }?.asString
        lateinit var seg: List<String>
    }

    private class Route(val method: String, val path: List<String>, val auth: Char, val fn: (Req) -> Any?)

    private val server = MockWebServer()
    private val gson = GsonBuilder().disableHtmlEscaping().create()
    private val routes = mutableListOf<Route>()
    private val accounts = mutableListOf<Account>()
    private val tokens = mutableMapOf<String, Pair<Account, Long>>()
    private val refreshTokens = mutableMapOf<String, Pair<Account, Long>>()
    private val challenges = mutableListOf<Challenge>()
    private val tasks = mutableMapOf<Long, Any?>()
    private val resetKeys = mutableMapOf<String, String>()
    private val otps = mutableMapOf<String, String>()
    private var seq = 1000L

    /** "METHOD path" of every request served, for tests to check what the app called. */
    val requests: MutableList<String> = mutableListOf()
    var supportedVersion = "2.4.5"
    var friendly = false
    /** The next match time a test sets (a break in the fixtures); unset, the next fixture's. */
    var upcomingMatchTime: Long? = null
    /** Set by a test: the list of pending deposits (the payment service's) answers 500, as when that service is down. */
    var pendingDepositsDown = false

    fun start(): String {
        server.setDispatcher(object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = synchronized(this@BackendStandIn) { handle(request) }
        })
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        return "http://127.0.0.1:${server.port}/"
    }

    fun shutdown() = server.shutdown()

    /** A confirmed account; with a team name it has a team (and can play), without it the app asks for one. */
    @Synchronized
    fun seedUser(email: String, password: String, teamName: String? = null): Account =
        Account((++seq).toString(), email, password).also { it.team = teamName; accounts += it }

    @Synchronized
    fun account(email: String): Account? = accounts.firstOrNull { it.email.equals(email, true) }

    @Synchronized
    fun issueToken(email: String, expiresIn: Int = 3600): Tokens = grant(account(email)!!, expiresIn)

    @Synchronized
    fun confirmEmail(email: String) { account(email)!!.confirmed = true }

    /** The key a password-reset e-mail would carry (set by POST auth/password/reset). */
    @Synchronized
    fun resetKey(email: String): String? = resetKeys.entries.firstOrNull { it.value.equals(email, true) }?.key

    @Synchronized
    fun otp(mobileOrEmail: String): String? = otps[mobileOrEmail]

    /** An open challenge by [email] (a random line-up is made for it), for the app's user to find and join. */
    @Synchronized
    fun seedChallenge(email: String, entryFee: Double = 100.0, maxSeat: Int = 2, isPrivate: Boolean = false): Long {
        val a = account(email)!!
        return openChallenge(a, randomLineup(a, "FOUR_FOUR_TWO", null), "COINS", entryFee, maxSeat, "SEPARATED_POT_100_0_0", true, isPrivate).id
    }

    /** Puts a challenge live (its matches have started now). */
    @Synchronized
    fun startChallenge(challengeId: Long) { challenges.first { it.id == challengeId }.apply { status = "ACTIVE"; time = now() } }

    /** Ends a challenge: the winner takes the pot; every participant's unseen result adds this one. */
    @Synchronized
    fun finishChallenge(challengeId: Long, winnerId: String) {
        val c = challenges.first { it.id == challengeId }
        c.status = "PAST"; c.finished = now(); c.winner = winnerId
        val prize = pot(c, c.seats.size)
        c.seats.keys.map { byId(it) }.forEach { a ->
            val win = a.id == winnerId
            val net = if (win) prize - c.entryFee else -c.entryFee
            if (win) { a.coins += prize.toLong(); a.won++; a.points += 3; a.fundsWon += prize; tx(a, "WON_CHALLENGE", prize, c) }
            else { a.lost++; a.fundsLost += c.entryFee }
            val detail = obj("stake" to c.entryFee, "prize" to if (win) prize else 0.0, "entryFee" to c.entryFee, "net" to net, "totalChallenge" to 1)
            a.challengeResult = plus(a.challengeResult, obj("coin" to obj("totalChallenge" to 1, "topPrize" to prize, "totalNet" to net,
                "totalWon" to if (win) prize else 0.0, "totalEntryFee" to c.entryFee, (if (win) "win" else "loss") to detail)))
        }
    }

    /** [old] with [new]'s numbers added (nested maps too). */
    @Suppress("UNCHECKED_CAST")
    private fun plus(old: JsonMap?, new: JsonMap): JsonMap = (old ?: obj()).toMutableMap().also { m -> new.forEach { (k, v) -> m[k] = when (v) {
        is Double -> (m[k] as? Double ?: 0.0) + v; is Int -> (m[k] as? Int ?: 0) + v; is Map<*, *> -> plus(m[k] as JsonMap?, v as JsonMap); else -> v } } }

    // ---- request handling ----

    private fun handle(r: RecordedRequest): MockResponse {
        val req = Req(r, r.body.readUtf8())
        req.seg = r.requestUrl.pathSegments().filter { it.isNotEmpty() }.let { if (it.firstOrNull() == "api") it.drop(1) else it }
        requests += "${r.method} ${req.seg.joinToString("/")}"
        val route = routes.firstOrNull { rt ->
            rt.method == r.method && rt.path.size == req.seg.size && rt.path.indices.all { rt.path[it] == "{}" || rt.path[it] == req.seg[it] }
        } ?: return reply(404, obj("status" to 404, "message" to "not found"))
        val auth = r.getHeader("Authorization").orEmpty()
        if (route.auth == 'K' && !auth.startsWith("Basic ")) return reply(401, null)
        if (route.auth == 'B') {
            val t = tokens[auth.removePrefix("Bearer ")]
            if (!auth.startsWith("Bearer ") || t == null || t.second < now()) return reply(401, null)
            req.me = t.first
        }
        return try {
            when (val out = route.fn(req)) { null, Unit -> MockResponse().setResponseCode(200); else -> reply(200, out) }
        } catch (f: Fail) {
            reply(f.status, obj("status" to f.status, "message" to f.code, "errorCode" to f.code))
        }
    }

    private fun reply(code: Int, body: Any?) = MockResponse().setResponseCode(code).apply {
        if (body != null) { setHeader("Content-Type", "application/json; charset=utf-8"); setBody(gson.toJson(body)) }
    }

    /** auth: 'B' bearer token, 'K' client credentials (basic), 'N' none. */
    private fun on(spec: String, auth: Char = 'B', fn: (Req) -> Any?) {
        val (method, path) = spec.split(" ")
        routes += Route(method, path.split("/"), auth, fn)
    }

    private fun now() = System.currentTimeMillis()
    private fun byId(id: String) = accounts.firstOrNull { it.id == id } ?: fail("user.not.found", 404)
    private fun <T> page(list: List<T>, r: Req, size: Int = 20): List<T> {
        val n = r.q("pageSize")?.toInt() ?: size
        return list.drop(((r.q("page")?.toInt() ?: 1).coerceAtLeast(1) - 1) * n).take(n)
    }

    private fun grant(a: Account, expiresIn: Int = 3600, refreshIn: Int = 30 * 86_400): Tokens {
        val t = Tokens(UUID.randomUUID().toString(), UUID.randomUUID().toString(), expiresIn, refreshIn)
        tokens[t.accessToken] = a to now() + expiresIn * 1000L
        refreshTokens[t.refreshToken] = a to now() + refreshIn * 1000L
        a.logins++
        return t
    }

    private fun tokenJson(t: Tokens) = obj("access_token" to t.accessToken, "refresh_token" to t.refreshToken,
        "expires_in" to t.expiresIn, "refresh_expires_in" to t.refreshExpiresIn)

    private fun jersey(a: Account) = obj("colors" to a.jersey)
    private fun fullName(a: Account) = "${a.firstName} ${a.lastName}".trim()

    private fun userJson(a: Account) = obj("id" to a.id, "email" to a.email, "name" to fullName(a),
        "userTeam" to a.team?.let { obj("name" to it, "jersey" to jersey(a)) }, "countryCode" to a.countryCode,
        "mobileNumber" to a.mobile, "subscribe" to a.subscribe, "numberLogins" to a.logins,
        "subscribedProductId" to a.subscribedProductId, "subscribedExpireTime" to a.subscribedExpireTime,
        "lifetimeProductId" to a.lifetimeProductId,
        "supporters" to a.supports.map { obj("id" to it.id, "teamName" to it.team, "country" to it.countryCode, "jersey" to jersey(it)) })

    private fun friendJson(a: Account, me: Account) = obj("id" to a.id, "name" to fullName(a), "teamName" to a.team,
        "jersey" to jersey(a), "isFriend" to (a.id in me.friends), "countryCode" to a.countryCode)

    private fun ranking(points: (Account) -> Int = { it.weekPoints.values.sum() }) = accounts.filter { it.team != null }.sortedByDescending(points)
        .mapIndexed { i, a -> obj("userId" to a.id, "score" to points(a), "point" to points(a), "teamName" to a.team,
            "countryCode" to a.countryCode, "jersey" to jersey(a), "rankPlace" to i + 1, "rankChanged" to 0) }

    private fun wallet(amount: Double) = obj("totalBalance" to amount, "mainBalance" to amount, "winningBalance" to 0.0,
        "bonusBalance" to 0.0, "currencySymbol" to "")

    private fun tx(a: Account, type: String, amount: Double, c: Challenge? = null, extra: JsonMap = obj()): JsonMap =
        obj("id" to ++seq, "refTransactionId" to (c?.id ?: 0L), "type" to type, "status" to "COMPLETED",
            "balanceChanged" to amount, "currency" to (c?.currency ?: "COINS"), "date" to now()).also { it += extra; a.transactions.add(0, it) }

    private fun pay(a: Account, amount: Double) {
        if (a.coins < amount) fail("user.balance.not.enough.money")
        a.coins -= amount.toLong()
    }

    private fun task(payload: Any?): Long = (++seq).also { tasks[it] = payload }

    // ---- catalogue: leagues, teams, players, fixtures, cards, quests, packages ----

    private val teamNames = listOf("North City", "Harbour United", "Riverside", "Hill Rovers", "Lakeside", "Forest Athletic")
    private val positions = listOf("Goalkeeper" to 2, "Defender" to 5, "Midfielder" to 5, "Forward" to 4)
    private val surnames = listOf("Adams", "Baker", "Clark", "Davis", "Evans", "Fisher", "Green", "Hill", "Irwin", "Jones", "King", "Lewis", "Moore", "Nash", "Owen", "Price", "Reed")
    private fun league(team: Int) = if (team <= 3) 1 else 2
    private fun teamJson(t: Int) = obj("id" to t, "name" to teamNames[t - 1], "jerseyUri" to "")
    private fun leagueJson(l: Int, idKey: String) = obj(idKey to l, "name" to listOf("Premier Division", "First Division")[l - 1],
        "leagueCountry" to "GB", "teams" to (1..6).filter { league(it) == l }.map { teamJson(it) })

    private val players: Map<String, JsonMap> = linkedMapOf<String, JsonMap>().apply {
        for (t in 1..6) for ((pos, n) in positions) for (i in 1..n) {
            val id = "p$t${pos[0].lowercaseChar()}$i"
            val k = size
            put(id, obj("id" to id, "firstName" to "", "lastName" to surnames[k % surnames.size],
                "knownName" to "${surnames[k % surnames.size]} $t$i", "country" to "GB", "teamId" to t, "clubTeamId" to t,
                "teamName" to teamNames[t - 1], "clubTeamName" to teamNames[t - 1], "point" to k * 37 % 23,
                "score" to k * 37 % 23, "availableForMatchDay" to true, "timeOnField" to k * 53 % 90, "realPosition" to listOf(pos)))
        }
    }

    private fun playerJson(id: String, a: Account?, boosted: Set<String> = emptySet()): JsonMap =
        LinkedHashMap(players[id] ?: fail("player.not.available")).apply {
            put("saved", a != null && id in a.savedPlayers); put("boosted", id in boosted)
        }

    private val day = 86_400_000L
    private fun today() = now() / day * day

    /** Three matches a day between the six teams, from a week ago to a week ahead. */
    private fun fixtures(): List<JsonMap> = (-7..7).flatMap { d ->
        (0..2).map { s ->
            val home = (s * 2 + d + 14) % 6 + 1; val away = (home % 6) + 1
            val time = today() + d * day + (15 + 2 * s) * 3_600_000L
            val status = when { time + 7_200_000 < now() -> "FINISHED"; time < now() -> "LIVE"; else -> "NOT_STARTED" }
            obj("matchId" to (d + 8) * 10L + s, "date" to time, "home" to teamNames[home - 1], "homeTeamId" to home,
                "away" to teamNames[away - 1], "awayTeamId" to away, "leagueId" to league(home), "matchStatus" to status,
                "homeGoals" to if (status == "NOT_STARTED") 0 else (d + s + 7) % 3, "awayGoals" to if (status == "NOT_STARTED") 0 else (d + 7) % 2,
                "playable" to true, "friendly" to false)
        }
    }

    private fun nextMatch() = fixtures().map { it["date"] as Long }.first { it > now() }

    private val cardCatalogue = listOf(
        cardJson(1, "Captain Boost", "COMMON", 100, "+20% points for your captain", listOf("Forward", "Midfielder")),
        cardJson(2, "The Wall", "RARE", 250, "+2 points for each clean sheet", listOf("Goalkeeper", "Defender")),
        cardJson(3, "Playmaker", "EPIC", 500, "Double points for assists", listOf("Midfielder")),
        cardJson(4, "Golden Boot", "LEGENDARY", 1000, "Double points for goals", listOf("Forward")))

    private fun cardJson(id: Long, name: String, rarity: String, price: Int, effect: String, pos: List<String>) =
        obj("id" to id, "name" to name, "positiveEffect" to effect, "negativeEffect" to "", "durationTime" to 90,
            "imageUrl" to "", "positivePositions" to pos, "negativePositions" to listOf<String>(), "priceCoin" to price,
            "priceInr" to 0.0, "rarityType" to rarity)

    private fun card(id: Long) = cardCatalogue.firstOrNull { it["id"] == id } ?: fail("booster.card.not.found")

    private class Quest(val id: String, val name: String, val event: String, val reward: Int, val welcome: String? = null)
    private val quests = listOf(Quest("create-team", "Create your team", "CREATE_TEAM", 500, "BRONZE"),
        Quest("create-challenge", "Create a challenge", "CREATE_CHALLENGE", 200),
        Quest("join-challenge", "Join a challenge", "JOIN_CHALLENGE", 200), Quest("top-up", "Top up coins", "TOP_UP", 300))

    private fun reward(q: Quest) = obj("type" to "COINS_BONUS", "count" to q.reward, "amount" to q.reward.toDouble(), "name" to "Coins", "currency" to "COINS")
    private fun questJson(q: Quest) = obj("id" to q.id, "name" to q.name, "createdDate" to today(), "event" to q.event,
        "welcomeBonusType" to q.welcome, "rewards" to listOf(reward(q)))

    private fun completeQuest(a: Account, event: String) {
        val q = quests.first { it.event == event }
        if (!a.questsDone.add(q.id)) return
        a.coins += q.reward; tx(a, "QUEST_REWARD", q.reward.toDouble())
        val old = a.questResult
        a.questResult = obj("quests" to (old?.get("quests") as? List<*>).orEmpty() + q.name,
            "rewards" to (old?.get("rewards") as? List<*>).orEmpty() + reward(q), "cards" to listOf<JsonMap>())
    }

    private val packages = listOf(1000, 5000, 10000, 20000, 25000, 50000, 100000, 500000).map {
        obj("productId" to "io.tordazo.${it}_coins", "coinsAmount" to it, "cardAmount" to 0, "name" to "$it coins", "type" to "CONSUMABLE")
    } + obj("productId" to "io.tordazo.premium_monthly", "name" to "Premium", "type" to "SUBSCRIPTION") +
        obj("productId" to "io.tordazo.premium_lifetime", "name" to "Premium for life", "type" to "NON_CONSUMABLE")

    // ---- line-ups ----

    private val counts = listOf("ZERO", "ONE", "TWO", "THREE", "FOUR", "FIVE")
    /** Defenders, midfielders, forwards of a FormationType name (FOUR_FOUR_TWO -> 4, 4, 2); null for DEFAULT. */
    private fun shape(formation: String) = formation.split("_").map { counts.indexOf(it) }.takeIf { it.size == 3 && -1 !in it }

    private fun saveLineup(a: Account, formation: String, body: JsonObject, replace: Lineup? = null): Lineup {
        val l = Lineup(0, replace?.order ?: ++a.lineupSeq, formation, body)
        val ids = l.ids()
        if (ids.toSet().size != ids.size) fail("lineup.contains.duplicate.players")
        ids.forEach { if (it !in players) fail("player.not.available") }
        if (shape(formation)?.equals(listOf("defenders", "midfielders", "forwards").map { body[it].asJsonArray.size() }) == false)
            fail("lineup.and.formation.inconsistent")
        l.hash = (ids.sorted().joinToString(",").hashCode().toLong() and 0x7fffffff) + 1
        a.lineups.firstOrNull { it.hash == l.hash }?.let { it.formation = formation; it.body = body; return it }
        if (replace != null) a.lineups[a.lineups.indexOf(replace)] = l else a.lineups += l
        return l
    }

    private fun randomLineup(a: Account, formation: String, replace: Lineup?): Lineup {
        val n = shape(formation) ?: listOf(4, 4, 2)
        val pool = players.values.shuffled().groupBy { (it["realPosition"] as List<*>)[0] as String }
        fun pick(pos: String, from: Int, k: Int) = pool.getValue(pos).drop(from).take(k).map { it["id"] as String }
        val body = gson.toJsonTree(obj("goalkeeper" to pick("Goalkeeper", 0, 1)[0], "defenders" to pick("Defender", 0, n[0]),
            "midfielders" to pick("Midfielder", 0, n[1]), "forwards" to pick("Forward", 0, n[2]),
            "bench" to obj("goalkeeper" to pick("Goalkeeper", 1, 1)[0], "defender" to pick("Defender", n[0], 1)[0],
                "midfielder" to pick("Midfielder", n[1], 1)[0], "forward" to pick("Forward", n[2], 1)[0]))).asJsonObject
        body.addProperty("captain", body["forwards"].asJsonArray[0].asString)
        body.addProperty("viceCaptain", body["midfielders"].asJsonArray[0].asString)
        return saveLineup(a, formation, body, replace)
    }

    private fun findLineup(a: Account, hash: String?, order: String?) =
        a.lineups.firstOrNull { it.hash.toString() == hash && it.order.toString() == order }

    private fun lineupJson(a: Account, l: Lineup): JsonMap {
        val b = l.body
        fun p(id: String) = playerJson(id, a, l.boosted)
        fun list(k: String) = b[k].asJsonArray.map { p(it.asString) }
        val live = challenges.firstOrNull { c -> c.seats.values.any { it === l } && c.status == "ACTIVE" } // cards are played while live
        return obj("userId" to a.id, "lineUpStatus" to if (live != null) "LIVE" else "NOT_STARTED", "point" to l.points,
            "approximateLineupEndTime" to live?.let { java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ", java.util.Locale.US).format(it.time + 7_200_000) },
            "lineUp" to obj("name" to a.team.orEmpty(), "formation" to l.formation, "jersey" to jersey(a),
                "captain" to b["captain"].asString, "viceCaptain" to b["viceCaptain"].asString, "goalkeeper" to p(b["goalkeeper"].asString),
                "defenders" to list("defenders"), "midfielders" to list("midfielders"), "forwards" to list("forwards"),
                "bench" to b["bench"].asJsonObject.entrySet().associate { it.key to p(it.value.asString) }),
            "challengeCount" to challenges.count { c -> c.seats.values.any { it === l } && c.status != "PAST" },
            "cardAllowed" to true, "uniqueHash" to l.hash, "uniqueOrder" to l.order, "playingCards" to l.cards)
    }

    private fun savedLineup(a: Account, l: Lineup): JsonMap {
        val pending = challenges.firstOrNull { c -> c.seats[a.id] === l && c.status == "PENDING" }
        return obj("lineUpContent" to lineupJson(a, l), "userHasPendingChallenge" to (pending != null), "pendingChallengeCurrency" to (pending?.currency ?: "COINS"))
    }

    // ---- challenges ----

    /** The entry fees (and raise amounts) the configuration serves, by the key the app sends back (its default is TWO_HUNDRED_FIFTY). */
    private val fees = linkedMapOf("FIFTY" to 50, "ONE_HUNDRED" to 100, "TWO_HUNDRED_FIFTY" to 250, "FIVE_HUNDRED" to 500,
        "ONE_THOUSAND" to 1000, "TWO_THOUSAND" to 2000)
    private fun fee(key: String?) = fees[key]?.toDouble() ?: fail("challenge.coin.amount.must.be.not.empty")

    private fun share(c: Challenge) = when { c.payMethod.endsWith("70_20_10") -> 0.7; c.payMethod.endsWith("50_30_20") -> 0.5; else -> 1.0 }
    private fun feeShare(c: Challenge) = if (c.currency == "COINS") 0.0 else FEE
    private fun pot(c: Challenge, seats: Int) = c.entryFee * seats * (1 - feeShare(c))
    private fun challenge(id: String) = challenges.firstOrNull { it.id.toString() == id } ?: fail("challenge.expired")

    private fun openChallenge(a: Account, l: Lineup, currency: String, fee: Double, maxSeat: Int, payMethod: String, cards: Boolean, isPrivate: Boolean): Challenge {
        if (fee <= 0) fail("challenge.coin.amount.must.be.not.empty")
        if (maxSeat < 2) fail("challenge.max.people.must.be.not.empty")
        pay(a, fee)
        val c = Challenge(++seq, a, currency, fee, maxSeat, payMethod, cards, isPrivate, nextMatch())
        c.seats[a.id] = l; c.friendly = friendly; challenges += c
        tx(a, "JOINED_CHALLENGE", -fee, c)
        return c
    }

    private fun opponent(a: Account, c: Challenge) = obj("userId" to a.id, "name" to fullName(a), "teamName" to a.team.orEmpty(),
        "jersey" to jersey(a), "point" to 0, "score" to 0, "place" to if (c.winner == a.id) 1 else 0, "accepted" to (a.id in c.seats),
        "countryCode" to a.countryCode)

    private fun challengeJson(c: Challenge, me: Account): JsonMap {
        val joined = me.id in c.seats
        val result = if (c.status != "PAST" || !joined) null else if (c.winner == me.id) "WIN" else "LOST"
        return obj("id" to c.id, "status" to c.status, "cardAllowed" to c.cardAllowed, "followed" to (me.id in c.followers),
            "payMethod" to c.payMethod, "currentSeat" to c.seats.size, "maxSeat" to c.maxSeat, "currency" to c.currency,
            "stake" to pot(c, c.seats.size), "platformFee" to c.entryFee * feeShare(c), "entryFee" to c.entryFee,
            "maxPrize" to pot(c, c.maxSeat) * share(c), "topPrize" to pot(c, c.seats.size) * share(c),
            "myPoints" to if (joined) 0 else null, "myPlace" to if (result == null) null else if (result == "WIN") 1 else 2,
            "result" to result, "won" to if (result == "WIN") pot(c, c.seats.size) else 0.0, "createdTime" to c.created,
            "challengeTime" to c.time, "finishedTime" to c.finished, "creatorId" to c.creator.id.toLong(),
            "creator" to opponent(c.creator, c), "participants" to c.seats.keys.map { opponent(byId(it), c) },
            "extras" to obj(), "pendingRaise" to c.raise, "privateChallenge" to c.isPrivate, "joined" to joined)
    }

    private fun lobby(r: Req, pick: (Challenge) -> Boolean) =
        challenges.filter { it.currency == (r.q("currency") ?: it.currency) && pick(it) }.sortedByDescending { it.created }

    private fun joinable(c: Challenge, me: Account) = me.id !in c.seats && c.status == "PENDING" && c.seats.size < c.maxSeat
    private fun paged(list: List<Challenge>, r: Req) = obj("challenges" to page(list, r).map { challengeJson(it, r.u) },
        "count" to list.size, "page" to (r.q("page")?.toInt() ?: 1), "pageSize" to (r.q("pageSize")?.toInt() ?: 20))

    /** challengeCreator only where [from] shared another player's challenge. */
    private fun notify(to: Account, from: Account, c: Challenge, type: String, status: String) {
        to.notifications.add(0, obj("id" to from.id, "challengeId" to c.id, "createdTime" to now(), "type" to type,
            "status" to status, "displayState" to "UNSEEN", "amount" to c.entryFee.toInt(), "maxSeat" to c.maxSeat,
            "currency" to c.currency, "challengeCreator" to if (status != "CHALLENGE_SHARED") null else obj("userId" to c.creator.id, "teamName" to c.creator.team.orEmpty()),
            "author" to obj("userId" to from.id, "teamName" to from.team.orEmpty(), "jersey" to jersey(from)), "official" to false))
    }

    private fun challengeTask(c: Challenge) = obj("taskStatus" to "SUCCESS", "id" to c.id, "creatorId" to c.creator.id,
        "cardAllowed" to c.cardAllowed, "entryFee" to c.entryFee, "topPrize" to pot(c, c.seats.size) * share(c),
        "maxPrize" to pot(c, c.maxSeat) * share(c), "currency" to c.currency, "challengeTime" to c.time,
        "payMethod" to c.payMethod, "maxSeat" to c.maxSeat, "currentSeat" to c.seats.size, "participantIds" to c.seats.keys.toList())

    private fun raise(c: Challenge, me: Account): JsonMap {
        if (me.id !in c.seats) fail("challenge.user.not.related")
        return c.raise ?: fail("challenge.pending.raise.not.found")
    }

    init {
        // ---- sign-up, sign-in, tokens (client credentials) ----
        on("POST oauth/token", 'K') { r ->
            val a = when (r.form("type")) {
                "USER_PASS" -> account(r.form("username").orEmpty())?.takeIf { it.password == r.form("password") }
                    ?.also { if (!it.confirmed) fail("authenticate.email.not.confirmed") } ?: fail("authenticate.invalid.username.or.password")
                "FACEBOOK" -> accounts.firstOrNull { it.fbToken == r.form("token") }
                    ?: Account((++seq).toString(), "", null).also { it.fbToken = r.form("token"); accounts += it }
                else -> {
                    val key = r.form("mobileNumber") ?: r.form("email").orEmpty()
                    if (otps[key] == null || otps[key] != r.form("token")) fail("authenticate.invalid.otp")
                    accounts.firstOrNull { it.mobile == key || it.email == key }
                        ?: Account((++seq).toString(), r.form("email").orEmpty(), null).also { it.mobile = r.form("mobileNumber").orEmpty(); accounts += it }
                }
            }
            tokenJson(grant(a))
        }
        on("POST oauth/token/exchange", 'K') { r ->
            val t = refreshTokens.remove(r.s("refreshToken").orEmpty())?.takeIf { it.second > now() } ?: fail("unauthorize_error")
            tokenJson(grant(t.first))
        }
        on("POST oauth/logout") { r -> tokens.values.removeIf { it.first === r.u }; refreshTokens.values.removeIf { it.first === r.u }; null }
        on("POST auth/signUp", 'K') { r ->
            val email = r.s("email").orEmpty()
            if (!email.contains("@")) fail("authenticate.email.is.not.valid")
            if (account(email) != null) fail("authenticate.email.already.existed")
            if (r.s("password").orEmpty().length < 6) fail("authenticate.password.pattern.not.valid")
            if (r.json["acceptTermsAndConditions"]?.asBoolean != true) fail("authenticate.account.not.accept.terms.agreement")
            accounts += Account((++seq).toString(), email, r.s("password")).also { it.confirmed = false; it.subscribe = r.json["subscribe"]?.asBoolean == true }
            obj("email" to email)
        }
        on("POST users/exist", 'K') { r -> account(r.q("email").orEmpty()) != null }
        on("POST users/phone-exist", 'K') { r -> obj("existedEmail" to false, "existedMobileNumber" to accounts.any { it.mobile == r.q("mobileNumber") }) }
        on("POST auth/confirm/resend", 'K') { r ->
            val a = account(r.q("email").orEmpty()) ?: fail("authenticate.reset.password.email.not.found")
            if (a.confirmed) fail("authenticate.email.already.confirmed")
            obj()
        }
        on("POST auth/password/reset", 'N') { r ->
            val a = account(r.s("email").orEmpty()) ?: fail("authenticate.reset.password.email.not.found")
            resetKeys[UUID.randomUUID().toString()] = a.email
            obj()
        }
        on("POST auth/password/confirm-reset", 'K') { r ->
            val email = resetKeys.remove(r.q("key")) ?: fail("authenticate.confirm.reset.password.key.not.found")
            if (r.s("password") != r.s("confirmPassword") || r.s("password").orEmpty().length < 6) fail("authenticate.password.pattern.not.valid")
            account(email)!!.password = r.s("password"); null
        }
        on("POST auth/signin-mobile-otp", 'K') { r -> otps[r.s("mobileNumber").orEmpty()] = (100_000..999_999).random().toString(); null }
        on("POST auth/signin-email-otp", 'K') { r -> otps[r.s("email").orEmpty()] = (100_000..999_999).random().toString(); null }
        on("GET auth/affiliate-status") { obj("mobileAffiliateMatch" to false, "mobileStatus" to "UNVERIFIED") }

        // ---- admin ----
        on("GET admin/app-supported-version", 'K') { obj("androidAppVersion" to supportedVersion) }
        on("GET admin/country-codes") { r -> obj("countryCodes" to listOf("GB", "IE", "DE", "FR", "ES", "IT", "NL", "PT", "IN", "US"), "requestCountry" to r.u.countryCode) }
        on("GET admin/states", 'K') { (1L..5L).map { obj("id" to it, "restricted" to (it == 5L)) } }
        on("GET admin/bot/chat-suggestions") { listOf("Hi!", "Good luck!", "Well played!", "Rematch?") }

        // ---- the user ----
        on("GET users/me") { r -> userJson(r.u) }
        on("GET users/me/balance-cards") { r -> obj("cards" to r.u.cards.values.sum(), "coins" to r.u.coins, "inr" to wallet(0.0)) }
        on("GET users/me/wallets") { r -> obj("coin" to wallet(r.u.coins.toDouble()), "inr" to wallet(0.0)) }
        on("GET users/me/friendly-mode") { r -> obj("friendly" to friendly, "maxFriendlyChallenges" to 3, "totalFriendlyChallenges" to // created or joined today
            r.u.transactions.count { t -> t["type"] == "JOINED_CHALLENGE" && t["date"] as Long >= today() && challenges.any { it.id == t["refTransactionId"] && it.friendly } }) }
        on("GET users/me/upcoming-match-time") { obj("upcomingMatchTime" to (upcomingMatchTime ?: nextMatch())) }
        on("GET users/me/fire-base/token") { r -> obj("token" to "firebase-${r.u.id}") }
        on("GET users/leaderboards") { obj("rankLimit" to 100, "allTime" to ranking(), "lastWeek" to ranking { it.weekPoints[week(1)] ?: 0 }, "thisWeek" to ranking { it.points }) }
        on("GET colors") { r -> obj("content" to page(listOf("#d32f2f", "#1e88e5", "#43a047", "#fdd835", "#fb8c00", "#8e24aa",
            "#000000", "#ffffff", "#6d4c41", "#00acc1", "#e91e63", "#9e9e9e").map { obj("hex" to it) }, r, 100)) }
        on("POST users/me/team/exist") { r ->
            if (accounts.any { it !== r.u && it.team.equals(r.s("teamName"), true) }) fail("user.team.name.exist"); null
        }
        on("POST users/me/registration-info") { r ->
            val a = r.u; val team = r.json["userTeam"]?.takeIf { it.isJsonObject }?.asJsonObject ?: fail("no.team.or.lineup")
            val name = team["name"].asString
            if (accounts.any { it !== a && it.team.equals(name, true) }) fail("user.team.name.exist")
            a.team = name
            team["jersey"]?.takeIf { it.isJsonObject }?.let { j -> a.jersey = j.asJsonObject["colors"].asJsonArray.map { it.asString } }
            r.s("firstName")?.let { a.firstName = it }; r.s("lastName")?.let { a.lastName = it }
            r.s("countryCode")?.let { a.countryCode = it }; r.s("mobileNumber")?.let { a.mobile = it }
            completeQuest(a, "CREATE_TEAM")
            userJson(a)
        }
        on("POST users/me/account-info") { r ->
            val a = r.u
            if (r.s("firstName") != null || r.s("lastName") != null) {
                if (a.nameChanged) fail("user.name.can.update.once")
                a.nameChanged = true; r.s("firstName")?.let { a.firstName = it }; r.s("lastName")?.let { a.lastName = it }
            }
            r.s("teamName")?.let { t -> if (accounts.any { it !== a && it.team.equals(t, true) }) fail("user.team.name.exist"); a.team = t }
            null
        }
        on("POST users/me/device-info") { r -> r.u.timezone = r.q("timezone"); null }
        on("POST users/me/activity") { null }
        on("DELETE users/me/remove") { r -> accounts.remove(r.u); tokens.values.removeIf { it.first === r.u }; null }
        on("GET users/me/settings/notifications") { r -> r.u.notifySettings }
        on("POST users/me/settings/notifications") { r ->
            r.json.entrySet().forEach { (k, v) -> r.u.notifySettings[k.removePrefix("is").replaceFirstChar { it.lowercase() }] = v.asBoolean }; null
        }
        on("GET users/me/settings/privacy") { r -> obj("allowDisplayName" to r.u.displayName) }
        on("POST users/me/settings/privacy") { r -> r.u.displayName = r.s("allowDisplayName") ?: "ALL_USERS"; null }
        on("POST users/me/friends") { r -> if (r.q("playerId") == r.u.id) fail("user.add.friend.it.self"); r.u.friends += byId(r.q("playerId").orEmpty()).id; null }
        on("DELETE users/me/friends") { r -> if (r.q("playerId") == r.u.id) fail("user.delete.friend.it.self"); r.u.friends -= r.q("playerId").orEmpty(); null }
        on("GET users/me/friends/list") { r ->
            val list = accounts.filter { it.id in r.u.friends && (it.team ?: "").contains(r.q("search").orEmpty(), true) }
            obj("content" to page(list, r).map { friendJson(it, r.u) })
        }
        on("GET users/me/non-friends/list") { r ->
            val list = accounts.filter { it !== r.u && it.team != null && it.id !in r.u.friends && it.team!!.contains(r.q("search").orEmpty(), true) }
            obj("content" to page(list, r).map { friendJson(it, r.u) })
        }
        on("POST users/me/saved-players") { r -> playerJson(r.q("playerId").orEmpty(), null); r.u.savedPlayers += r.q("playerId")!!; null }
        on("DELETE users/me/saved-players") { r -> r.u.savedPlayers -= r.q("playerId").orEmpty(); null }
        on("GET users/{}") { r ->
            val a = byId(r.seg[1]); val me = r.u
            obj("id" to a.id, "email" to if (a === me) a.email else "", "name" to fullName(a), "firstName" to a.firstName,
                "lastName" to a.lastName, "countryCode" to a.countryCode, "friendsCount" to a.friends.size,
                "totalCards" to a.cards.values.sum(), "won" to a.won.toString(), "friend" to (a.id in me.friends), "jersey" to jersey(a),
                "userTeam" to obj("jersey" to jersey(a), "name" to a.team.orEmpty()),
                "currencyRelatedInfos" to listOf(obj("wonChallenges" to a.won, "lossChallenges" to a.lost, "tieChallenges" to 0,
                    "currency" to "COINS", "fundsWon" to a.fundsWon.toLong(), "fundsLost" to a.fundsLost.toLong())),
                "rank" to ranking().indexOfFirst { it["userId"] == a.id } + 1, "subscribedProductId" to a.subscribedProductId,
                "subscribedExpireTime" to a.subscribedExpireTime, "lifetimeProductId" to a.lifetimeProductId)
        }

        // ---- leagues, players, fixtures ----
        on("GET leagues") { obj("leagues" to (1..2).map { leagueJson(it, "id") }) }
        on("GET leagues/basic") { obj("leagues" to (1..2).map { leagueJson(it, "competitionId") }) }
        for (path in listOf("players", "players/search")) on("GET $path") { r ->
            val leagues = r.q("leagues")?.split(",")?.filter { it.isNotBlank() }; val teams = r.q("teams")?.split(",")?.map { it.trim() }?.filter { it.isNotBlank() }
            var list = players.values.filter { p ->
                (r.q("position") == null || r.q("position") in (p["realPosition"] as List<*>)) &&
                    (leagues.isNullOrEmpty() || league(p["teamId"] as Int).toString() in leagues) &&
                    (teams.isNullOrEmpty() || p["teamId"].toString() in teams) &&
                    (r.q("saved") != "true" || p["id"] in r.u.savedPlayers) &&
                    (p["knownName"] as String).contains(r.q("search").orEmpty(), true)
            }
            val sort = r.q("sort").orEmpty()
            list = if (sort.startsWith("knownName")) list.sortedBy { it["knownName"] as String } else list.sortedByDescending { it[sort.substringBefore(",").ifEmpty { "score" }] as? Int ?: 0 }
            obj("players" to page(list, r).map { playerJson(it["id"] as String, r.u) })
        }
        on("GET players/{}") { r -> playerJson(r.seg[1], r.u) }
        on("GET matches/fixtures") { r ->
            val ids = r.qs("competitionIds")
            val list = fixtures().filter { (it["date"] as Long) in (r.q("startDate")!!.toLong()..r.q("endDate")!!.toLong()) &&
                (ids.isEmpty() || it["leagueId"].toString() in ids) }
            obj("matches" to page(list, r), "count" to list.size, "page" to (r.q("page")?.toInt() ?: 1), "pageSize" to (r.q("pageSize")?.toInt() ?: 20))
        }
        on("GET matches/today-fixtures") { val list = fixtures().filter { it["date"] as Long / day == now() / day }; obj("matches" to list, "count" to list.size, "page" to 1, "pageSize" to list.size) }

        // ---- line-ups ----
        on("GET users/me/lineups/infos") { r -> obj("lineUpInfos" to r.u.lineups.map { lineupJson(r.u, it) }, "hasLineUp" to r.u.lineups.isNotEmpty()) }
        on("GET users/me/lineups/latest") { r ->
            obj("latestLineUpInfos" to r.u.lineups.reversed().map { obj("uniqueHash" to it.hash, "uniqueOrder" to it.order) }, // latest first
                "lineUpContent" to r.u.lineups.lastOrNull()?.let { lineupJson(r.u, it) }, "maxLineups" to 7)
        }
        on("GET users/me/lineups/detail") { r -> lineupJson(r.u, findLineup(r.u, r.q("uniqueHash"), r.q("uniqueOrder")) ?: fail("lineup.not.found")) }
        on("GET users/me/lineups/randomize") { r ->
            savedLineup(r.u, randomLineup(r.u, r.q("formation").orEmpty(), findLineup(r.u, r.q("uniqueHash"), r.q("uniqueOrder"))))
        }
        on("POST users/me/lineups") { r ->
            if (r.u.team == null) fail("no.team.or.lineup")
            savedLineup(r.u, saveLineup(r.u, r.q("formation").orEmpty(), r.json))
        }
        on("DELETE users/me/lineups") { r ->
            val l = findLineup(r.u, r.q("uniqueHash"), r.q("uniqueOrder")) ?: fail("lineup.not.found")
            if (challenges.any { c -> c.seats.values.any { it === l } && c.status != "PAST" }) fail("lineup.is.in.live")
            r.u.lineups.remove(l); null
        }
        on("POST users/me/lineups/boost") { r ->
            val a = r.u; val cardId = r.json["boosterCardId"].asLong
            val l = findLineup(a, r.s("lineUpUniqueHash"), r.s("lineUpUniqueOrder")) ?: fail("lineup.not.found")
            if ((a.cards[cardId] ?: 0) < 1) fail("booster.card.not.found")
            val c = challenges.firstOrNull { c -> c.seats[a.id] === l && c.status != "PAST" } ?: fail("booster.card.lineup.has.no.active.challenge")
            a.cards[cardId] = a.cards.getValue(cardId) - 1
            l.cards += LinkedHashMap(card(cardId)).apply { put("count", 1); put("expiredTime", maxOf(c.time, now()) + 90 * 60_000L); put("time", now()) }
            r.json["boostedPlayers"]?.takeIf { it.isJsonArray }?.asJsonArray?.forEach { l.boosted += it.asString }
            null
        }
        on("GET lineups/share-info") { obj("headers" to listOf("My line-up", "Match day", "Ready to win"),
            "bgImages" to (1..3).map { obj("name" to "Pitch $it", "url" to "", "thumbUrl" to "") }) }
        on("GET challenges/{}/lineups/me") { r -> lineupJson(r.u, challenge(r.seg[1]).seats[r.u.id] ?: fail("challenge.user.not.related")) }
        on("GET challenges/{}/lineups") { r ->
            val c = challenge(r.seg[1]); val ids = r.qs("userIds").ifEmpty { c.seats.keys.toList() }
            c.seats.filterKeys { it in ids }.map { (id, l) -> lineupJson(byId(id), l) }
        }

        // ---- challenges ----
        on("GET challenges/configuration") {
            fun config(currency: String) = obj("currency" to currency, "entryFees" to fees, "maxSeats" to listOf(2, 3, 5, 10),
                "platformFeePercent" to if (currency == "COINS") 0.0 else FEE * 100, "cardDisallowedFee" to 0.0, "featuredFee" to 0.0,
                "payMethod100Fee" to 0.0, "payMethod70Fee" to 0.0, "payMethod50Fee" to 0.0)
            obj("coin" to config("COINS"), "inr" to config("INR"))
        }
        on("GET challenges/unaccepted") { r -> paged(lobby(r) { !it.isPrivate && it.creator !== r.u && joinable(it, r.u) }, r) }
        on("GET challenges/invited") { r -> paged(lobby(r) { r.u.id in it.invited && joinable(it, r.u) }, r) }
        on("GET challenges/finished") { r -> paged(lobby(r) { r.u.id in it.seats && it.status == "PAST" }, r) }
        on("GET challenges/live-pending") { r ->
            val mine = lobby(r) { r.u.id in it.seats && it.status != "PAST" }
            obj("liveChallenges" to mine.filter { it.status == "ACTIVE" }.map { challengeJson(it, r.u) },
                "pendingChallenges" to mine.filter { it.status != "ACTIVE" }.map { challengeJson(it, r.u) })
        }
        on("GET challenges/followed") { r -> lobby(r) { r.u.id in it.followers && joinable(it, r.u) }.map { challengeJson(it, r.u) } }
        on("GET challenges/count-unseen") { r ->
            val new = lobby(r) { !it.isPrivate && it.creator !== r.u && joinable(it, r.u) }
            val invited = lobby(r) { r.u.id in it.invited && joinable(it, r.u) }
            obj("countUnseenNew" to new.count { it.created > (r.q("seenNewChallengeTime")?.toLong() ?: 0) },
                "countUnseenInvited" to invited.count { it.created > (r.q("seenInvitedChallengeTime")?.toLong() ?: 0) },
                "hasLiveChallenge" to lobby(r) { r.u.id in it.seats && it.status == "ACTIVE" }.isNotEmpty(),
                "hasUnacceptedChallenge" to new.isNotEmpty(), "hasInvitedChallenge" to invited.isNotEmpty())
        }
        on("GET challenges/challenge-results") { r -> r.u.challengeResult ?: obj() }
        on("POST challenges/challenge-results/seen") { r -> r.u.challengeResult = null; null }
        on("GET challenges/details/{}") { r -> challengeJson(challenge(r.seg[2]), r.u) }
        on("GET challenges/{}/challenge-timelines") { r ->
            val c = challenge(r.seg[1])
            obj("challengeId" to c.id, "status" to c.status, "currentSeat" to c.seats.size, "entryFee" to c.entryFee,
                "topPrize" to pot(c, c.seats.size) * share(c), "result" to challengeJson(c, r.u)["result"], "finishedTime" to c.finished,
                "participants" to c.seats.keys.filter { r.qs("userIds").isEmpty() || it in r.qs("userIds") }
                    .map { obj("userId" to it, "place" to if (c.winner == it) 1 else 0, "points" to 0, "timelines" to c.seats.getValue(it).cards.map { k ->
                        obj("id" to k["id"].toString(), "type" to "CARD_PLAYED", "name" to k["name"], "time" to k["time"], "expiredTime" to k["expiredTime"]) }) })
        }
        on("POST challenges/follow") { r -> challenge(r.q("challengeId").orEmpty()).followers += r.u.id; null }
        on("POST challenges/create") { r ->
            val a = r.u
            val l = findLineup(a, r.s("uniqueHash"), r.s("uniqueOrder")) ?: fail("challenge.lineup.not.found")
            val c = openChallenge(a, l, r.s("currency") ?: "COINS", fee(r.s("entryFee")), r.json["maxSeat"]?.asInt ?: 0,
                r.s("payMethod") ?: "SEPARATED_POT_100_0_0", r.json["cardAllowed"]?.asBoolean != false, r.json["privateChallenge"]?.asBoolean == true)
            completeQuest(a, "CREATE_CHALLENGE")
            listOf(task(c))
        }
        on("POST challenges/{}/accept") { r ->
            val a = r.u; val c = challenge(r.seg[1])
            if (a.id in c.seats) fail("challenge.participant.already.joined")
            if (c.seats.size >= c.maxSeat) fail("challenge.seat.is.full")
            if (c.status != "PENDING") fail("challenge.in.live.or.finished")
            val l = findLineup(a, r.q("uniqueHash"), r.q("uniqueOrder")) ?: fail("challenge.lineup.not.found")
            pay(a, c.entryFee)
            c.seats[a.id] = l; c.invited -= a.id
            if (c.seats.size == c.maxSeat) c.status = "ACCEPTED"
            tx(a, "JOINED_CHALLENGE", -c.entryFee, c)
            notify(c.creator, a, c, "CHALLENGE", "ACCEPTED")
            completeQuest(a, "JOIN_CHALLENGE")
            task(c)
        }
        on("GET challenges/usable-bonus") { obj("usableBonus" to 0.0) }
        on("GET challenges/friends/discover") { r ->
            val others = accounts.filter { it !== r.u && it.team != null }
                .map { obj("id" to it.id, "countryCode" to it.countryCode, "teamName" to it.team, "jersey" to jersey(it), "isFriend" to (it.id in r.u.friends)) }
            obj("newTeams" to others.takeLast(10), "topUsers" to others.sortedByDescending { o -> byId(o["id"] as String).points }.take(10),
                "sameCountryUsers" to others.filter { it["countryCode"] == r.u.countryCode }.take(10))
        }
        on("POST challenges/send-invites") { r ->
            val a = r.u; val c = challenge(r.json["challengeId"].asString)
            val ids = r.json["invitedIds"].asJsonArray.map { it.asString }.toMutableSet()
            if (r.json["allFriends"]?.asBoolean == true) ids += a.friends - r.json["excludedFriendIds"].asJsonArray.map { it.asString }.toSet()
            val invitees = ids.mapNotNull { id -> accounts.firstOrNull { it.id == id && id !in c.seats } }
            invitees.forEach { c.invited += it.id; notify(it, a, c, "CHALLENGE", if (a === c.creator) "INVITED" else "CHALLENGE_SHARED") }
            a.invitesSent += invitees.size
            obj("numberInvitees" to invitees.size)
        }
        on("GET challenges/invites/stats") { r -> obj("totalInternalInvites" to r.u.invitesSent, "totalExternalInvites" to r.u.externalInvites) }
        on("POST challenges/request-invite") { r ->
            val c = challenge(r.s("challengeId").orEmpty())
            if (!joinable(c, r.u)) fail("challenge.seat.is.full")
            c.invited += r.u.id
            accounts.firstOrNull { it.id == r.s("senderId") && it !== r.u }?.let { it.externalInvites++ } // through the sender's shared link
            obj("challengeId" to c.id, "currency" to c.currency)
        }
        on("POST challenges/request-invite-by-mobile") { null }
        on("POST challenges/{}/raise") { r ->
            val a = r.u; val c = challenge(r.seg[1]); val amount = fee(r.q("raise"))
            if (a.id !in c.seats) fail("challenge.user.not.related")
            if (c.raise != null) fail("challenge.pending.raise.exist")
            if (friendly) fail("challenge.raise.must.be.not.friendly")
            if (c.status == "PAST") fail("challenge.finished")
            pay(a, amount)
            c.raise = obj("raiseFee" to amount, "raiseStake" to amount, "createdBy" to a.id)
            tx(a, "RAISE", -amount, c)
            c.seats.keys.filter { it != a.id }.forEach { notify(byId(it), a, c, "RAISE", "INVITED") }
            task(c)
        }
        on("POST challenges/{}/raise/accept") { r ->
            val a = r.u; val c = challenge(r.seg[1]); val raise = raise(c, a); val amount = raise["raiseFee"] as Double
            if (raise["createdBy"] == a.id) fail("challenge.pending.raise.not.found")
            pay(a, amount)
            tx(a, "RAISE", -amount, c)
            c.entryFee += amount; c.raise = null
            notify(byId(raise["createdBy"] as String), a, c, "RAISE", "RECEIVER_ACCEPTED")
            task(c)
        }
        on("POST challenges/{}/raise/decline") { r ->
            val a = r.u; val c = challenge(r.seg[1]); val raise = raise(c, a); val by = byId(raise["createdBy"] as String)
            by.coins += (raise["raiseFee"] as Double).toLong()
            tx(by, "CANCELLED_RAISE", raise["raiseFee"] as Double, c)
            c.raise = null
            if (by !== a) notify(by, a, c, "RAISE", "RECEIVER_DENIED")
            task(c)
        }

        // ---- tasks ----
        on("POST tasks/status") { r ->
            obj("taskStatuses" to r.json["taskIds"].asJsonArray.associate { it.asString to if (it.asLong in tasks) "SUCCESS" else "FAIL" })
        }
        on("GET tasks/challenge-status/{}") { r ->
            (tasks[r.seg[2].toLong()] as? Challenge)?.let { challengeTask(it) } ?: obj("taskStatus" to "FAIL", "id" to 0)
        }
        on("GET tasks/subscription-status/{}") { r ->
            val id = r.seg[2].toLong()
            obj("taskStatus" to if (id in tasks) "SUCCESS" else "FAIL", "results" to tasks[id] as? Map<*, *>)
        }

        // ---- booster cards ----
        on("GET booster-cards/shop") { r -> obj("boosterCards" to page(cardCatalogue, r)) }
        on("GET booster-cards/me") { r -> r.u.cards.filterValues { it > 0 }.map { (id, n) -> LinkedHashMap(card(id)).apply { put("count", n) } } }
        on("GET booster-cards/details") { r -> LinkedHashMap(card(r.q("cardId")!!.toLong())).apply { put("count", r.u.cards[r.q("cardId")!!.toLong()] ?: 0) } }
        on("GET booster-cards/prices") { r ->
            val price = card(r.q("cardId")!!.toLong())["priceCoin"] as Int
            obj("prices" to r.qs("amounts").map { obj("amount" to it.toInt(), "price" to it.toDouble() * price) })
        }
        on("POST booster-cards/buy-card") { r ->
            val a = r.u; val c = card(r.json["cardId"].asLong); val amount = r.json["amount"].asInt
            val total = amount.toDouble() * (c["priceCoin"] as Int)
            if (amount < 1 || r.json["totalPrice"]?.asDouble != total) fail("shop.buy.card.price.changed")
            pay(a, total)
            a.cards[c["id"] as Long] = (a.cards[c["id"] as Long] ?: 0) + amount
            val t = tx(a, "PURCHASED_CARD", -total, extra = obj("cardInfo" to obj("name" to c["name"], "amount" to amount)))
            obj("coinsSpentInShop" to a.transactions.filter { it["type"] == "PURCHASED_CARD" }.sumOf { -(it["balanceChanged"] as Double) }.toInt(),
                "numberPurchasesInShop" to a.transactions.count { it["type"] == "PURCHASED_CARD" }, "purchaseId" to t["id"].toString(),
                "taskId" to (t["id"] as Long).also { tasks[it] = t }) // the app reads the receipt by the task id
        }

        // ---- quests ----
        on("GET quests/unseen-completed/exist") { r -> r.u.questResult != null }
        on("GET quests/completed") { r -> obj("quests" to page(quests.filter { it.id in r.u.questsDone }.map { questJson(it) }, r)) }
        on("GET quests/welcome-bonus") { r -> quests.filter { it.welcome != null && it.id !in r.u.questsDone }.map { questJson(it) } }
        on("GET quests/deposit") { listOf<JsonMap>() }
        on("GET quests/active") { r -> quests.filter { it.welcome == null && it.id !in r.u.questsDone }.map { questJson(it) } }
        on("GET quests/bonus-active-completed") { r ->
            obj("active" to quests.filter { it.welcome == null && it.id !in r.u.questsDone }.map { questJson(it) },
                "completed" to quests.filter { it.id in r.u.questsDone }.map { questJson(it) },
                "bonus" to quests.filter { it.welcome != null }.map { questJson(it) })
        }
        on("GET quests/results") { r -> r.u.questResult } // none: an empty body, which QuestService reads as no result
        on("POST quests/seen") { r -> r.u.questResult = null; null }

        // ---- notifications ----
        on("GET notification/list") { r -> obj("notifications" to page(r.u.notifications, r)) }
        on("GET notification/unseen/exist") { r -> r.u.notifications.any { it["displayState"] == "UNSEEN" } }
        on("POST notification/seen") { r -> r.u.notifications.forEach { it["displayState"] = "SEEN" }; null }

        // ---- purchases, rewards, transactions ----
        on("GET purchase/packages") { r -> packages.filter { r.qs("type").isEmpty() || it["type"] in r.qs("type") } }
        on("POST purchase") { r ->
            val a = r.u; val order = r.s("orderId").orEmpty()
            if (r.s("token").isNullOrEmpty()) fail("purchase.can.not.get")
            if (!a.orders.add(order)) fail("purchase.has.been.proccessed")
            val p = packages.firstOrNull { it["productId"] == r.s("productId") } ?: fail("purchase.can.not.get")
            val result: Any? = when (p["type"]) {
                "CONSUMABLE" -> {
                    val coins = (p["coinsAmount"] as Int).toLong()
                    a.coins += coins; a.iapCoins += coins; a.iapCount++
                    tx(a, "TOPUP", coins.toDouble(), extra = obj("orderId" to order)); completeQuest(a, "TOP_UP"); true
                }
                "SUBSCRIPTION" -> { a.subscribedProductId = p["productId"] as String; a.subscribedExpireTime = now() + 30 * day; premiumResult() }
                else -> { a.lifetimeProductId = p["productId"] as String; premiumResult() }
            }
            obj("totalCoinsFromIAP" to a.iapCoins, "totalPurchasesFromIAP" to a.iapCount, "totalMoneySpentFromIAP" to 0.0, "taskId" to task(result))
        }
        on("GET admob/rewards") { listOf(obj("adUnit" to "<REWARDED_AD_UNIT_ID>", "coinsAmount" to 100, "adTransactionId" to ++seq)) }
        on("GET transactions") { r ->
            if (r.q("orderStatus") != null) { if (pendingDepositsDown) fail("internal.server.error", 500); r.u.transactions.filter { it["status"] == r.q("orderStatus") } }
            else {
                val type = r.q("type") ?: "ALL"
                val list = r.u.transactions.filter { t -> val k = t["type"] as String
                    type == "ALL" || (type == "CHALLENGE" && (k.contains("CHALLENGE") || k.contains("RAISE"))) ||
                        (type == "DEPOSIT" && (k == "DEPOSIT" || k == "TOPUP")) || (type == "WITHDRAWAL" && k.startsWith("WITHDRAWAL")) }
                obj("transactions" to page(list, r))
            }
        }
        on("GET transactions/detail") { r ->
            val key = r.q("id") ?: r.q("transactionId")
            val t = r.u.transactions.firstOrNull { it["id"].toString() == key || (r.q("orderId") != null && it["orderId"] == r.q("orderId")) }
                ?: fail("transaction.not.found", 404)
            val c = challenges.firstOrNull { it.id == t["refTransactionId"] }
            val amount = Math.abs(t["balanceChanged"] as Double); val wallet = t["type"] != "TOPUP" // paid from the coin wallet
            obj("id" to t["id"], "type" to t["type"], "status" to t["status"], "date" to t["date"],
                "payment" to obj("amount" to amount, "currency" to t["currency"], "cardInfo" to t["cardInfo"], "paymentAmount" to amount.takeIf { wallet },
                    "paymentCurrency" to t["currency"].takeIf { wallet }, "paymentInfo" to obj("method" to "COINS").takeIf { wallet }),
                "challenge" to c?.let { obj("id" to it.id, "stake" to it.entryFee, "fee" to it.entryFee * feeShare(it), "takenSeat" to it.seats.size,
                    "balanceChanged" to t["balanceChanged"],
                    "maxSeat" to it.maxSeat, "payMethod" to it.payMethod, "currency" to it.currency, "challengeStatus" to it.status,
                    "prize" to if (it.winner == r.u.id) pot(it, it.seats.size) else 0.0) })
        }
    }

    private fun premiumResult(): JsonMap = obj("quests" to listOf<String>(), "rewards" to listOf(obj("type" to "PREMIUM_UNLOCKED", "name" to "Premium")), "cards" to listOf<JsonMap>())
}
