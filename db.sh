#!/usr/bin/env bash
# Starts this project's private MariaDB server (data in .db/, port 3307, this machine only),
# installing Debian's mariadb-server when it is absent; then, for each settings file given (by
# default every one in the project), creates the database and user that the file names and
# loads src/main/resources/schema.sql into it. Running it again does no harm.
# "bash db.sh stop" ends the server that this script started, and no other.
set -euo pipefail
cd "$(dirname "$0")"
DATA=$PWD/.db
SOCK=$DATA/mysqld.sock
PORT=3307
ME=$(id -un)

if [ "${1:-}" = stop ]; then
    [ -f "$DATA/mysqld.pid" ] && kill "$(cat "$DATA/mysqld.pid")" && echo "db: stopped"
    exit 0
fi

if ! command -v mariadbd >/dev/null; then
    apt-get update -qq
    DEBIAN_FRONTEND=noninteractive apt-get install -y -qq mariadb-server >/dev/null
fi
if ! mariadb-admin --socket="$SOCK" ping >/dev/null 2>&1; then
    if [ ! -d "$DATA/mysql" ]; then
        mkdir -p "$DATA"
        mariadb-install-db --no-defaults --datadir="$DATA" --user="$ME" \
            --auth-root-authentication-method=socket --skip-test-db >"$DATA/install.log"
    fi
    setsid mariadbd --no-defaults --datadir="$DATA" --socket="$SOCK" --port=$PORT \
        --bind-address=127.0.0.1 --pid-file="$DATA/mysqld.pid" --user="$ME" \
        --log-error="$DATA/error.log" </dev/null >/dev/null 2>&1 &
    for _ in $(seq 60); do
        mariadb-admin --socket="$SOCK" ping >/dev/null 2>&1 && break
        sleep 1
    done
fi

# The value of KEY in a settings file, taking BNODE before BCORE.
setting() {
    grep -h -E "^(BNODE|BCORE)\.$2=" "$1" | sort | tail -n 1 | cut -d= -f2-
}
[ $# -gt 0 ] || set -- src/main/resources/iw.properties src/test/resources/*.properties
for file in "$@"; do
    url=$(setting "$file" db.url)
    db=${url##*/}; db=${db%%\?*}
    user=$(setting "$file" db.user)
    password=$(setting "$file" db.password)
    mariadb --socket="$SOCK" <<SQL
CREATE DATABASE IF NOT EXISTS \`$db\`;
CREATE USER IF NOT EXISTS '$user'@'localhost' IDENTIFIED BY '$password';
GRANT ALL ON \`$db\`.* TO '$user'@'localhost';
SQL
    mariadb --socket="$SOCK" "$db" < src/main/resources/schema.sql
    echo "db: $db ready for $user on port $PORT"
done
