#!/bin/bash
# Makes sure the wm database is up on localhost:5432.
# If nothing answers there, starts (creating it once) a local PostgreSQL 15 cluster in
# /var/lib/postgresql/wm-cluster, listening on localhost only. Then, if the database wm is
# missing, creates it (UTF8) and loads src/main/resources/sql/schema.sql and seed.sql.
# Run as root (the cluster runs as the postgres user). Installing PostgreSQL is the caller's job.
set -e

BIN=/usr/lib/postgresql/15/bin
DATA=/var/lib/postgresql/wm-cluster
LOG=/var/lib/postgresql/wm-cluster.log
SQL="$(cd "$(dirname "${BASH_SOURCE[0]}")/.." && pwd)/src/main/resources/sql"

fail() {
	echo "db.sh: $*" >&2
	exit 1
}

# The postgres user may not read the caller's working directory.
cd /

rc=0
"$BIN/pg_isready" -q -h localhost -p 5432 || rc=$?
if [ "$rc" -eq 2 ]; then
	if [ ! -f "$DATA/PG_VERSION" ]; then
		install -d -o postgres -g postgres -m 700 "$DATA"
		runuser -u postgres -- "$BIN/initdb" -D "$DATA" -E UTF8 --no-locale --auth=trust >/dev/null \
			|| fail "initdb failed"
	fi
	# The server puts its socket here; /run may have been emptied.
	[ -d /var/run/postgresql ] || install -d -o postgres -g postgres -m 2775 /var/run/postgresql
	runuser -u postgres -- "$BIN/pg_ctl" -D "$DATA" -w -l "$LOG" start \
		-o "-c listen_addresses=localhost -p 5432" >/dev/null \
		|| { tail -n 20 "$LOG" >&2; fail "the server did not start (log: $LOG)"; }
fi

PSQL=("$BIN/psql" -h localhost -p 5432 -U postgres -X -q -v ON_ERROR_STOP=1)
have=$("${PSQL[@]}" -d postgres -tAc "select 1 from pg_database where datname='wm'") \
	|| fail "cannot connect to localhost:5432 as postgres"
if [ "$have" != "1" ]; then
	"$BIN/createdb" -h localhost -p 5432 -U postgres -E UTF8 -T template0 wm \
		|| fail "createdb wm failed"
	if ! "${PSQL[@]}" -d wm -1 -f "$SQL/schema.sql" -f "$SQL/seed.sql" >/dev/null; then
		# Drop the half-loaded database so that the next run loads it again.
		"$BIN/dropdb" -h localhost -p 5432 -U postgres wm
		fail "loading $SQL/schema.sql and seed.sql failed"
	fi
fi
